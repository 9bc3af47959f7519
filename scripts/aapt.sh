#!/bin/sh
# Unpacks the aar dependencies and runs Debian's aapt: R.java for the app and every
# library package, plus target/resources.ap_ for Robolectric. Run by Maven (generate-sources).
set -e
FRAMEWORK_RES="$1"
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r
RES_ARGS=""
PKGS=""
for aar in $T/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
    if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
        # aapt1 does not know the <id name="x"/> tag
        find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        RES_ARGS="$RES_ARGS -S $dir/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        PKGS="$PKGS:$pkg"
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res $RES_ARGS -A src/main/assets \
    -I "$FRAMEWORK_RES" -J $T/generated-sources/r \
    --extra-packages "${PKGS#:}" -F $T/resources.ap_
