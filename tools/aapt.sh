#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar: its classes onto the classpath, its res and package to
# Debian's aapt, which writes R.java for the app and each library, and the resources apk Robolectric reads.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
x="$target/aar-x"
mkdir -p "$x" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt here does not know the <id name="x"/> tag
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} + 2>/dev/null || true
  fi
  case "$name" in
    monitor-*|espresso-idling-resource-*) classes="$target/test-classes" ;;
    *) classes="$target/classes" ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes" -x "META-INF/*" 2>/dev/null || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$classes" = "$target/classes" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ "$classes" = "$target/classes" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
