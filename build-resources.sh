#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) from the project root: unpacks the AndroidX AARs that
# dependency:copy-dependencies put in target/, puts their classes on the class paths, and has
# Debian's aapt make R for the app and each library and the resource package Robolectric loads.
set -eu
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r && mkdir -p aar generated-sources/r classes test-classes
res=() packages=()
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d classes -x 'META-INF/*'
  done
  if [ -d "$d/res" ]; then
    # Debian's aapt (v1) rejects the <id name="x"/> shorthand.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$d/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
for f in test-aars/*.aar; do
  unzip -p "$f" classes.jar > aar/test.jar && unzip -qo aar/test.jar -d test-classes -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
