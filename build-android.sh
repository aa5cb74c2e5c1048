#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies left in target/aars,
# puts their classes on the class path (test-scope ones on the test class path) and has Debian's
# aapt make R and the resource APK from the app's res (first, so it wins) and the libraries' res.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aars
rm -rf "$out/unpacked" target/generated-sources/r
mkdir -p target/classes target/test-classes target/generated-sources/r
res_args=(-S src/main/res)
packages=()
for scope in compile runtime test; do
  [ -d "$out/$scope" ] || continue
  dest=target/classes
  [ "$scope" = test ] && dest=target/test-classes
  for aar in "$out/$scope"/*.aar; do
    dir="$out/unpacked/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/*'
    if [ "$scope" != test ] && [ -s "$dir/R.txt" ]; then
      if [ -d "$dir/res" ]; then
        # aapt v1 takes <item type="id" name="x"/>, not the <id name="x"/> shorthand.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        res_args+=(-S "$dir/res")
      fi
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/bftq.ap_ --extra-packages "$extra"
