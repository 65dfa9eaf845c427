#!/usr/bin/env bash
# Unpacks each AAR that Maven copied and puts its classes on the class path (target/classes, or target/test-classes
# for test-only AARs) and runs Debian's aapt once: R for com.syvalio.workout, unnamed and each AAR
# package, and the resource APK that Robolectric loads (named in test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
target=$top/target
res_args=()
packages=unnamed
for file in $(find "$target/aars" -name '*.aar' | sort); do
    aar=${file%.aar}
    [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }

    case "$aar" in
        "$target"/aars/androidx/test/*) classes=$target/test-classes ;;
        *) classes=$target/classes
           [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
           packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)" ;;
    esac
    mkdir -p "$classes"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
done

mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --custom-package com.syvalio.workout \
    --extra-packages "$packages" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.syvalio.workout
PROPS
