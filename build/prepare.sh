#!/usr/bin/env bash
# Runs before the compile (generate-sources): puts the AAR libraries' classes on the class path,
# makes the R classes and the resource package with aapt, and copies the sources that are built
# (src/main/java less the files named in build/not-built.txt) to target/built-src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# AAR classes: unpacked once into target/aar-classes, then linked into a fresh target/classes, which is
# on every class path (no class of an earlier compile stays); androidx.test's go to the tests'.
mkdir -p $T/aar-classes $T/test-classes $T/aar-res
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dest=$T/aar-classes
  case $name in monitor-*) dest=$T/test-classes ;; esac
  if [ ! -f "$T/aar-res/$name.done" ]; then
    unzip -q -o -p "$aar" classes.jar > "$T/aar-res/$name.jar"
    unzip -q -o "$T/aar-res/$name.jar" -x META-INF/MANIFEST.MF module-info.class -d "$dest" >/dev/null 2>&1
    rm "$T/aar-res/$name.jar"
    if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
      unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$T/aar-res/$name"
    fi
    touch "$T/aar-res/$name.done"
  fi
done

rm -rf $T/classes && cp -al $T/aar-classes $T/classes

# Library resources: each AAR's res/ joins the aapt run, its package gets an R class.
# Debian's aapt is older than these libraries: ids are written as items, android:lStar is dropped.
res_args=() packages=()
for dir in $T/aar-res/*/; do
  name=$(basename "$dir")
  case $name in constraintlayout-*|material-1.*|recyclerview-*) continue ;; esac
  [ -d "$dir/res" ] || continue
  [ -n "$(find "$dir/res" -type f)" ] || continue
  find "$dir/res" -path '*/values*' -name '*.xml' -exec \
    sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; /android:lStar/d' {} +
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -rf $T/generated-sources/aapt && mkdir -p $T/generated-sources/aapt
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -I $FRAMEWORK -J $T/generated-sources/aapt -F $T/resources.ap_ >/dev/null

# Robolectric reads the manifest and the resource package from here.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.netflix.nfgsdk
EOF

# The sources that are built.
rm -rf $T/built-src && cp -r src/main/java $T/built-src
{ grep -v -E '^\s*(#|$)' build/not-built.txt || true; } | awk '{print $1}' | while read -r f; do
  rm -f "$T/built-src/$f"
done
