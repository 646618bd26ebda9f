#!/usr/bin/env bash
# The Android part of the build that Maven has no plugin for: the sources less build/excluded.txt,
# the AARs' classes, and aapt2 over the app's and the AARs' resources (R classes, resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
fw=/usr/share/android-framework-res/framework-res.apk

rm -rf "$out/src" && mkdir -p "$out/src" "$out/classes" "$out/test-classes" "$out/aars" "$out/generated-sources/r"
abs=$(cd "$out" && pwd)
extra=$(realpath -m "${2:-/dev/null}"); [ -f "$extra" ] || extra=/dev/null
(cd src/main/java && find . -type f | grep -vxF -f <(grep -vxF -f "$extra" ../../../build/excluded.txt | sed -n 's|^\([^#].*\)|./\1|p') \
  | xargs -r cp --parents -l -t "$abs/src" 2>/dev/null || true)

overlays=()
for scope in main test; do
  dest=$out/classes; [ $scope = test ] && dest=$out/test-classes
  for aar in "$out"/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$out/aars/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
      for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"; done
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then aapt2 compile --dir "$dir/res" -o "$dir/res.zip"; fi
    fi
    [ -f "$dir/res.zip" ] && overlays+=(-R "$dir/res.zip")
  done
done

rm -f "$out/app-res.zip"; aapt2 compile --dir src/main/res -o "$out/app-res.zip"
ids=(); [ -f build/stable-ids.txt ] && ids=(--stable-ids build/stable-ids.txt)
aapt2 link -I "$fw" --manifest src/main/AndroidManifest.xml -o "$out/resources.ap_" --auto-add-overlay \
  "${overlays[@]}" -R "$out/app-res.zip" -A src/main/assets "${ids[@]}" \
  --java "$out/generated-sources/r" --extra-packages com.misalin.base --output-text-symbols "$out/R.txt"
python3 build/library-r.py "$out"
