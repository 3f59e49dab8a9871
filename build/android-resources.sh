#!/usr/bin/env bash
# Unpacks the aar dependencies into the class folders and makes R (and the resource apk) with aapt,
# and the AIDL interfaces with aidl. Run by exec-maven-plugin in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
A=$T/aars
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/generated-sources/aidl $A/x

res_args=() packages=()
unpack() { # $1 = aar file, $2 = class folder
  local d=$A/x/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    rc=0; unzip -qq -o "$j" -x 'META-INF/*' -d "$2" 2> >(grep -v 'excluded filename not matched' >&2) || rc=$?
    [ $rc -eq 0 ] || [ $rc -eq 11 ] || exit $rc   # 11: nothing left but META-INF
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
}
for f in $A/main/*.aar; do unpack "$f" $T/classes; done
for f in $A/test/*.aar; do   # the test-only ones: Robolectric's own aars
  [ -f "$f" ] && [ ! -f "$A/main/$(basename "$f")" ] && unpack "$f" $T/test-classes
done

gen=$T/r-new
rm -rf $gen; mkdir -p $gen
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -J $gen -F $T/resources.ap_ -S src/main/res "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) --extra-packages "$extra"
# copy R only where it changed, so that javac does not recompile everything
(cd $gen && find . -name R.java) | while read -r r; do
  mkdir -p "$(dirname "$T/generated-sources/r/$r")"
  cmp -s "$gen/$r" "$T/generated-sources/r/$r" || cp "$gen/$r" "$T/generated-sources/r/$r"
done

if [ -d src/main/aidl ]; then
  echo 'parcelable android.os.Bundle;' > $T/Bundle.aidl
  find src/main/aidl -name '*.aidl' | while read -r f; do
    aidl -p$T/Bundle.aidl -Isrc/main/aidl -o$T/generated-sources/aidl "$f"
  done
fi
