// Stand-in for the Umeng U-Share 7.x SDK (not served here; WeChat and QQ are not installed here): only the members this app calls.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    private String title, description;
    protected UMImage thumb;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setThumb(UMImage thumb) { this.thumb = thumb; }
}
