#!/usr/bin/env bash
# Build step (generate-sources): puts the aars' classes on the class path and makes R with Debian's aapt.
# $1: the package name the app is built for (R stays in the manifest's package whatever it is).
set -euo pipefail
pkg="$1"
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r $t/manifest
unpack() { # aar file, classes dir
  local name; name=$(basename "$1" .aar)
  if [ ! -e "$t/aar/$name/.done" ]; then
    rm -rf "$t/aar/$name"; mkdir -p "$t/aar/$name"
    unzip -q -o "$1" -d "$t/aar/$name"
    touch "$t/aar/$name/.done"
  fi
  local stamp="$t/aar/$name/.classes-$(basename "$2")"
  [ -e "$stamp" ] && [ -n "$(ls -A "$2")" ] && return 0
  for j in "$t/aar/$name/classes.jar" "$t/aar/$name"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$2"
  done
  touch "$stamp"
  rm -f "$2"/module-info.class "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
  return 0
}
for f in $t/aar-files/*.aar; do unpack "$f" $t/classes; done
for f in $t/aar-test-files/*.aar; do unpack "$f" $t/test-classes; done
res=(); extra=unnamed
for f in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    extra="$extra:$p"
  fi
done
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
sed -e "s/package=\"$app\"/package=\"$pkg\"/" -e "s/\${applicationId}/$pkg/g" src/main/AndroidManifest.xml > $t/manifest/AndroidManifest.xml
rm -rf $t/generated-sources/r/*
aapt package -f -m --auto-add-overlay --custom-package "$app" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M $t/manifest/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
cfg=$t/test-config/$pkg/com/android/tools
mkdir -p $cfg
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$PWD/$t/resources.ap_" "$PWD/$t/manifest/AndroidManifest.xml" "$app" > $cfg/test_config.properties
