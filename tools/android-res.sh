#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) with the project dir.
# In:  target/aars/{main,test}/*.aar   (maven-dependency-plugin copy-dependencies, includeTypes=aar)
# Out: AAR classes.jar (+ libs/*.jar) unpacked into target/classes (main) / target/test-classes (test),
#      target/resources.ap_ (linked resources), target/generated-sources/r (R.java for app + every library package)
set -euo pipefail
cd "$1"
AAPT2=${AAPT2:-aapt2}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=${2:-target}
rm -rf "$T/aar" "$T/aapt" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aapt" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
pkgs=()
overlays=()
for aar in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  n=$(basename "$aar" .aar); d="$T/aar/$n"
  unzip -qo "$aar" -d "$d"
  out="$T/classes"; case "$aar" in */aars/test/*) out="$T/test-classes";; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
  case "$aar" in */aars/test/*) continue;; esac
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$T/aapt/$n.zip"
    overlays+=(-R "$T/aapt/$n.zip")
    pkgs+=("$pkg")
  elif [ -s "$d/R.txt" ]; then
    pkgs+=("$pkg")          # no own res, but its code may use R fields of its deps via its own R
  fi
done
"$AAPT2" compile --dir src/main/res -o "$T/aapt/app.zip"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# This aapt2 predates the manifest's <queries> element (API 30), so it only warns about it.
"$AAPT2" link -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay --warn-manifest-validation \
  "${overlays[@]}" -R "$T/aapt/app.zip" -A src/main/assets \
  --java "$T/generated-sources/r" --extra-packages "$extra" -o "$T/resources.ap_"
echo "android-res: ${#overlays[@]} library res dirs linked, R for $(echo "$extra" | tr ':' '\n' | wc -l) library packages"
