#!/usr/bin/env python3
"""Writes an R class for each AAR's package (its own symbols, the app's ids) and Robolectric's test_config."""
import os, re, sys

out = os.path.abspath(sys.argv[1])
ids = {}
for line in open(os.path.join(out, "R.txt")):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    ids[(typ, name)] = (kind, value)

for aar in sorted(os.listdir(os.path.join(out, "aars"))):
    base = os.path.join(out, "aars", aar)
    manifest, symbols = os.path.join(base, "AndroidManifest.xml"), os.path.join(base, "R.txt")
    if not os.path.isfile(manifest) or not os.path.isfile(symbols):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    types = {}
    for line in open(symbols):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in ids:
            types.setdefault(parts[1], set()).add(parts[2])
    if not types:
        continue
    java = ["package %s;" % package, "public final class R {"]
    for typ in sorted(types):
        java.append("  public static final class %s {" % typ)
        for name in sorted(types[typ]):
            kind, value = ids[(typ, name)]
            if kind == "int[]":
                value = "new int[]" + value
            java.append("    public static %s %s = %s;" % (kind, name, value))
        java.append("  }")
    java.append("}")
    folder = os.path.join(out, "generated-sources", "r", *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(java) + "\n")

config = os.path.join(out, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.join(out, "resources.ap_"))
    f.write("android_custom_package=com.misalin.scriptkill\n")
