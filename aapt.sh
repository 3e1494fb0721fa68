#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path: the AARs that the
# dependency plugin copied to target/aar are unpacked; their classes.jar goes to target/classes, their
# res/ folders, with src/main/res, to Debian's aapt, which makes every R class (final fields) and
# the binary resource package that Robolectric loads (target/app.ap_, with the assets).
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-$PWD/target}
mkdir -p "$T/classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for a in $(find "$T/aar" -name '*.aar'); do
  [ -d "${a%.aar}" ] || unzip -qo "$a" -d "${a%.aar}"
done
for d in $(find "$T/aar" -name AndroidManifest.xml -printf '%h\n' | sort -r); do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  # The support library's res repeats androidx.core's with other formats; its R is not read.
  if [ -d "$d/res" ] && [[ $d != */com/android/support/* ]]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/app.ap_"
# The project holds its own Manifest.java (the permission names), which aapt would make again.
rm -f "$T/generated-sources/r/com/dalrilia/jingweidriver/Manifest.java"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/app.ap_" > "$T/classes/com/android/tools/test_config.properties"
