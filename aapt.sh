#!/usr/bin/env bash
# Run by pom.xml before compiling: unpacks the AARs that Maven copied to target/aar (their classes
# into target/classes, androidx.test's into target/test-classes) and makes R and
# target/resources.ap_ with aapt from the app's and the AARs' resources.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-x r && mkdir -p aar-x r classes test-classes
res=() pkgs=()
for aar in aar/*.aar aar-test/*.aar; do
  dir=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  out=classes
  [[ $aar == aar-test/* ]] && out=test-classes
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
  [ -d "$dir/res" ] && [ $out = classes ] && res+=(-S "$dir/res")
  [ $out = classes ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -A ../src/main/assets \
  -S ../src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_
