#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources) with the project folder and its build folder.
# 1. Unpacks every AAR that maven-dependency-plugin copied to target/aar-files.
# 2. Unpacks their classes.jar and libs/*.jar into target/classes, which is on the compile and test
#    class paths (Maven puts no AAR on a class path).
# 3. Compiles the libraries' and the app's resources with Debian's aapt2 and links them against
#    Android's framework-res.apk: R.java for com.pelnodex and every library package that has
#    resources, and target/resources.ap_, which Robolectric loads (test_config.properties).
set -euo pipefail
base=$1
out=$2
fw=/usr/share/android-framework-res/framework-res.apk
# Packages whose R.java is committed in src/main/java with fixed ids (kept through --stable-ids).
committed="androidx.cardview androidx.lifecycle.ktx androidx.lifecycle.viewmodel.ktx"

rm -rf "$out/aar" "$out/res-compiled" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/res-compiled" "$out/generated-sources/r" "$out/classes"

libs=()
pkgs=()
for f in "$out"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d="$out/aar/$n"
  unzip -qq -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$out/classes" -x 'META-INF/MANIFEST.MF'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$out/res-compiled/$n.zip"
    libs+=(-R "$out/res-compiled/$n.zip")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -s "$d/R.txt" ] && [[ " $committed " != *" $pkg "* ]]; then
    pkgs+=("$pkg")
  fi
done

aapt2 compile --dir "$base/src/main/res" -o "$out/res-compiled/app.zip"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${libs[@]}" -R "$out/res-compiled/app.zip" \
  --stable-ids "$base/src/main/stable-ids.txt" \
  --java "$out/generated-sources/r" --extra-packages "$extra" \
  -o "$out/resources.ap_"
# R classes of the committed packages stay as committed.
for p in $committed; do rm -rf "$out/generated-sources/r/${p//.//}"; done

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.pelnodex
PROPS
