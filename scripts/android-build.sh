#!/usr/bin/env bash
# The Android part of the Maven build (generate-sources): unpacks the AARs that Maven copied to
# target/aar into the class folders, runs Debian's aapt once over the app's and the libraries'
# resources (R.java and target/resources.ap_), and lays the app's sources, less the exclude list,
# where the compilers read them.
# Usage: android-build.sh TARGET_DIR "EXCLUDES (paths under src/main/java, blank-separated)"
set -euo pipefail
target=$1
excludes=${2:-}
base=$(cd "$(dirname "$0")/.." && pwd)
aar_dir=$target/aar
res_dir=$target/aar-res
gen=$target/generated-sources/r
rm -rf "$res_dir" "$gen"
mkdir -p "$res_dir" "$gen" "$target/classes" "$target/test-classes"

packages=()
for scope in main test; do
    out=$target/classes
    [ "$scope" = test ] && out=$target/test-classes
    from=$aar_dir/$scope
    [ "$scope" = test ] && from=$aar_dir/all
    for aar in "$from"/*.aar; do
        name=$(basename "$aar" .aar)
        # aar/all holds every scope's AARs: the test ones are those that aar/main lacks.
        [ "$scope" = test ] && [ -f "$aar_dir/main/$name.aar" ] && continue
        work=$res_dir/$name
        mkdir -p "$work"
        unzip -qo "$aar" -d "$work"
        for jar in "$work/classes.jar" "$work"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
        done
        if [ "$scope" = main ] && [ -d "$work/res" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1)")
            # aapt 1 rejects three forms that the libraries use; rewrite the unpacked copies.
            find "$work/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e '/<declare-styleable/,/<\/declare-styleable>/ { /name="android:/ s#\s+format="[^"]*"##g }'
            find "$work/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
        fi
    done
done

res_args=(-S "$base/src/main/res")
for d in "$res_dir"/*/res; do
    [ -d "$d" ] && res_args+=(-S "$d")
done
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.ap_"

# One R for all: each library package's R extends the app's R classes, so the ids are the same everywhere.
app_r=$gen/com/lanbenia/collage/R.java
sed -i 's/public static final class/public static class/' "$app_r"
types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
    [ "$pkg" = com.lanbenia.collage ] && continue
    dir=$gen/${pkg//.//}
    mkdir -p "$dir"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for t in $types; do echo "    public static class $t extends com.lanbenia.collage.R.$t {}"; done
        echo "}"
    } > "$dir/R.java"
done

# The app's sources, less the files that are kept out of the build for now.
app=$target/generated-sources/app
rm -rf "$app"
cp -r "$base/src/main/java" "$app"
for f in $excludes; do
    rm -rf "${app:?}/$f"
done
