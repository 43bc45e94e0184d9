#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here. From the AARs that maven-dependency-plugin
# copied to target/aar: their classes.jar (and libs/*.jar) are unzipped into target/classes, where
# javac and the tests find them; their res/ is compiled with src/main/res by Debian's aapt 1,
# which writes R.java for the app, for com.tencent.liteav.demo.play and for each library package,
# and the resource file that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
framework=$2
unpacked=$target/aar-unpacked
classes=$target/classes
rjava=$target/generated-sources/r
rm -rf "$unpacked" "$rjava"
mkdir -p "$unpacked" "$classes/com/android/tools" "$rjava"

res_args=()
packages=(com.tencent.liteav.demo.play)
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    unzip -qo "$aar" -d "$dir"
    case $name in
        # Compiled against android.support.*: rewritten to the androidx types the app passes.
        ultraviewpager-*)
            java -cp "$target/jetifier/*" scripts/Jetify.java "$dir/classes.jar" "$dir/classes-androidx.jar"
            mv "$dir/classes-androidx.jar" "$dir/classes.jar" ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# aapt 1 reads neither the short form <id name="x"/> nor android:lStar (API 31, unknown to the
# API 29 framework-res.apk): the first becomes the long form, the second an attr of the
# library's own whose R field is renamed back below, so that core's code finds it.
find "$unpacked" -path '*/res/values*' -name '*.xml' -print0 |
    xargs -0 sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
        s#<attr name="android:lStar"[[:space:]]*/>#<attr name="lStar" format="float"/>#g'

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" -I "$framework" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$rjava" -F "$target/resources.ap_"
find "$rjava" -name R.java -print0 | xargs -0 sed -i 's/ColorStateListItem_lStar\b/ColorStateListItem_android_lStar/'

cat > "$classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.sylenex.shop_commander
PROPERTIES
