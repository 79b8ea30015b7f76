#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes into target/classes,
# and runs aapt once over the app's and the AARs' resources: R for every package, and the
# resource package that Robolectric reads (target/app.ap_).
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/generated-sources/r target/classes
resources=()
packages=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d target/classes
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        resources+=(-S "$dir/res")
    fi
done
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${resources[@]}" -A src/main/assets --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
