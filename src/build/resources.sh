#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar, puts
# their classes on the class path (unzipped into target/classes), then runs Debian's aapt over the
# app's resources and the AARs' resources. aapt writes R.java for com.tm.match and for every AAR
# package that has resources, and the resource apk that Robolectric reads (target/resources.ap_,
# named in test_config.properties), to which the assets of src/main/assets-extra are added.
set -euo pipefail
cd "$(dirname "$0")/../.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=()
pkgs=()
for file in "$T"/aar/*.aar; do
    aar="${file%.aar}"
    if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
        rm -rf "$aar" && unzip -qo "$file" -d "$aar"
        # aapt (unlike aapt2) refuses a framework attribute that a styleable declares again with a
        # format, and knows no <id> tag
        find "$aar" -path '*/res/values*' -name '*.xml' -exec \
            sed -i -E -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
            -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
    fi
    if [ -f "$aar/classes.jar" ]; then
        unzip -qo "$aar/classes.jar" -d "$T/classes"
    fi
    if [ -d "$aar/res" ] && [ -s "$aar/R.txt" ]; then
        res+=(-S "$aar/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
    -F "$T/resources.ap_"
# aapt refuses asset file names that are not ASCII (the privacy page's): they are added to the apk afterwards
# (jar reads such names only under a UTF-8 locale)
rm -rf "$T/assets-extra" && mkdir -p "$T/assets-extra" && cp -r src/main/assets-extra "$T/assets-extra/assets"
LC_ALL=C.UTF-8 jar uf "$T/resources.ap_" -C "$T/assets-extra" assets
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.tm.match
PROPS
