// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): only the members this app calls.
package com.hyphenate.chat;

import java.util.List;

public class EMCursorResult<T> {
    private List<T> data;
    private String cursor;

    public List<T> getData() { return data; }

    public void setData(List<T> data) { this.data = data; }

    public String getCursor() { return cursor; }

    void setCursor(String cursor) { this.cursor = cursor; }
}
