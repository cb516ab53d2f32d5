#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): copies src/main/java less build/excluded-sources.txt,
# with stubs/, into target/included-sources; puts each unpacked AAR's classes on the class path
# (target/classes), packages src/main/res with the AARs' res/ through Debian's aapt, writes the R
# classes into the included sources, and tells Robolectric where the packaged resources are.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
src=$target/included-sources
rm -rf "$target/classes" "$target/kotlin-classes"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools"
rm -rf "$src" && mkdir -p "$src"
cp -r "$base/src/main/java/." "$base/stubs/." "$src/"
(cd "$src" && { grep -v '^\s*$' "$base/build/excluded-sources.txt" || true; } | xargs -r -d '\n' rm -f)

res_args=(-S "$base/src/main/res")
packages=()
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  if [ -d "$aar/res" ]; then
    # Debian's aapt predates the <id name="x"/> form of an id item.
    [ -d "$aar/res-aapt" ] || { cp -r "$aar/res" "$aar/res-aapt"
      find "$aar/res-aapt" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +; }
    res_args+=(-S "$aar/res-aapt")
  fi
  [ -f "$aar/AndroidManifest.xml" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
python3 "$base/build/jetify.py" "$target/classes"

# Every package the included code takes an R from: "import x.y.R", or R.<type>. used unqualified.
while read -r pkg; do packages+=("$pkg"); done < <(
  { grep -rhoE '^import [A-Za-z0-9_.]+\.R;?\s*$' "$src" | sed -E 's/^import //; s/\.R;?\s*$//'
    grep -rlE '(^|[^.A-Za-z0-9_])R\.(id|layout|string|drawable|color|dimen|style|styleable|anim|attr|raw|mipmap|array|bool|integer|font|xml|menu|plurals)\b' "$src" \
      | xargs -r grep -LE '^import [A-Za-z0-9_.]+\.R;?\s*$' \
      | xargs -r sed -n 's/^package \([A-Za-z0-9_.]*\).*/\1/p'
  } | grep -vx 'com.daltedex.andoridclient' | sort -u)
# R of the manifest's package is the given R$id/R$string (compiled as sources); aapt writes the others.
custom=com.st.container
extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$custom" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$src" --custom-package "$custom" ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$custom
EOF
