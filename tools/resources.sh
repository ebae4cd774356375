#!/usr/bin/env bash
# Build step (run by maven-antrun in generate-sources): unpacks the AARs onto the class path and compiles the app's
# and the libraries' resources with Debian's aapt into target/resources.ap_ and the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
APP_PKG=com.dorvolin.core
mkdir -p $T/classes $T/generated-sources/r
rm -rf $T/generated-sources/r/* $T/app-res

libs=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    # aapt1 dialect: <id name=..> is <item type="id" ..>; no format= on android: attrs inside declare-styleable
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    libs+=("$d")
  fi
done

cp -r src/main/res $T/app-res
for n in $T/app-res/navigation*; do [ -d "$n" ] && mkdir -p "$T/app-res/xml${n##*navigation}" && mv "$n"/* "$T/app-res/xml${n##*navigation}/" && rmdir "$n"; done
{ grep -rl '@navigation/' $T/app-res || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'

mkdir -p $T/aar/_ids/res/values
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' $T/app-res "${libs[@]/%//res}" 2>/dev/null | sed 's#@+id/##' | sort -u \
    | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > $T/aar/_ids/res/values/ids.xml

args=(-S $T/app-res -S $T/aar/_ids/res)
for d in "${libs[@]}"; do args+=(-S "$d/res"); done
for d in $T/aar/*/; do [ -d "$d/assets" ] && args+=(-A "$d/assets"); done
[ -d src/main/assets ] && args=(-A src/main/assets "${args[@]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package $APP_PKG \
  "${args[@]}" -J $T/generated-sources/r -F $T/resources.ap_

R=$T/generated-sources/r/${APP_PKG//.//}/R.java
sed -i 's/public static final class/public static class/' "$R"
[ -n "$(ls -A $T/app-res/xml* 2>/dev/null)" ] && sed -i 's/^public final class R {/&\n    public static class navigation extends xml {}/' "$R"
types=$(grep -oE 'public static class [a-z_]+' "$R" | awk '{print $4}')
for d in "${libs[@]}"; do
  pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -z "$pkg" ] || [ "$pkg" = "$APP_PKG" ] && continue
  f=$T/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$f"
done
