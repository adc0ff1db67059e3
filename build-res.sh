#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied (classes into target/classes, res/ for aapt)
# and runs Debian's aapt to make R and the resource package that Robolectric loads.
set -e
target=$1
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar"
res=() packages=
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
        [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' \
            -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+="${packages:+:}$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    -F "$target/launcher2022.ap_" --extra-packages "$packages"
