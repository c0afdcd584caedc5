#!/usr/bin/env bash
# Build step (generate-sources): puts the aars' classes on the class path and makes R with Debian's aapt.
# Arguments: the package names the app is built for (R stays in the manifest's package whatever it is);
# each gets its resources.ap_ and the test_config.properties that Robolectric reads, in target/test-config/<name>.
set -euo pipefail
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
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
rm -rf $t/generated-sources/r/*
first=1
for pkg in "$@"; do
  out=$t/test-config/$pkg
  mkdir -p $out/com/android/tools
  sed -e "s/package=\"$app\"/package=\"$pkg\"/" -e "s/\${applicationId}/$pkg/g" src/main/AndroidManifest.xml > $out/AndroidManifest.xml
  gen=(); [ $first = 1 ] && gen=(-J $t/generated-sources/r)
  [ -d src/main/assets ] && gen+=(-A src/main/assets)
  rm -f $out/resources.ap_
  aapt package -f -m --auto-add-overlay --custom-package "$app" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -M $out/AndroidManifest.xml -S src/main/res "${res[@]}" \
    "${gen[@]}" -F $out/resources.ap_ --extra-packages "$extra" 2>&1 | grep -v "nothing matches overlay" || true
  [ -s $out/resources.ap_ ] || { echo "aapt failed for $pkg"; exit 1; }
  printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
    "$PWD/$out/resources.ap_" "$PWD/$out/AndroidManifest.xml" "$app" > $out/com/android/tools/test_config.properties
  first=0
done
