#!/usr/bin/env bash
# Run by Maven at generate-sources (see pom.xml), before Kotlin and javac:
#  1. unpacks each AAR that Maven copied to target/aar: its classes go to target/classes (the class
#     path of every later step), its res/ goes to aapt;
#  2. links src/main/res with the AARs' res against Debian's framework-res.apk (aapt, Android 10):
#     R for com.ll.jiaoyi and the app's own packages, R for each AAR package with the symbols of its
#     R.txt, both compiled to target/classes; the resource APK and test_config.properties that
#     Robolectric loads;
#  3. copies the sources that the compile list names to target/compile-src, Maven's source root.
# Argument: the compile list, or "all" for every source of src/main/java and stubs/.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
T=$ROOT/target
LIST=${1:-$ROOT/build/compile-list.txt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OWN_PACKAGES=com.ll.llgame:com.veltevio.chat_lib:com.veltevio.basic_lib:com.sdk
mkdir -p "$T/classes" "$T/aars"

# 1. AARs
for f in "$T"/aar/*.aar; do
  [ -e "$f" ] || continue
  d=$T/aars/$(basename "$f" .aar)
  if [ ! -e "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
    done
    touch "$d/.done"
  fi
done

# 2. Resources
RES=("-S" "$ROOT/src/main/res")
for d in "$T"/aars/*/; do [ -d "$d/res" ] && RES+=("-S" "$d/res"); done
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=("-A" "$ROOT/src/main/assets")
STAMP=$T/resources.ap_
if [ ! -e "$STAMP" ] || [ -n "$(find "$ROOT/src/main/res" "$ROOT/src/main/AndroidManifest.xml" "$T/aars" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  rm -rf "$T/r-src" "$T/r-txt"; mkdir -p "$T/r-src" "$T/r-txt"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$ROOT/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" \
    -J "$T/r-src" --extra-packages "$OWN_PACKAGES" --output-text-symbols "$T/r-txt" \
    -F "$STAMP.tmp"
  # Each AAR package gets an R with its own symbols, valued as the app's R values them.
  for d in "$T"/aars/*/; do
    [ -s "$d/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] || continue
    out=$T/r-src/${pkg//.//}/R.java
    [ -e "$out" ] && continue
    mkdir -p "$(dirname "$out")"
    awk -v pkg="$pkg" '
      FNR == NR { k = $2 " " $3; v = $4; for (i = 5; i <= NF; i++) v = v " " $i; app[k] = v; kind[k] = $1; next }
      FNR == 1 { print "package " pkg ";\n\npublic final class R {" }
      { k = $2 " " $3; if (!(k in app)) next; if (!($2 in seen)) { order[++n] = $2; seen[$2] = 1 }
        body[$2] = body[$2] "    public static " kind[k] " " $3 " = " (kind[k] == "int[]" ? "new int[] " : "") app[k] ";\n" }
      END { for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"; print "}" }
    ' "$T/r-txt/R.txt" "$d/R.txt" > "$out"
  done
  find "$T/r-src" -name '*.java' > "$T/r-src.list"
  javac -nowarn -encoding UTF-8 -d "$T/classes" "@$T/r-src.list"
  mv "$STAMP.tmp" "$STAMP"
fi
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$STAMP
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.ll.jiaoyi
EOF

# 3. The sources that are compiled
rm -rf "$T/compile-src"; mkdir -p "$T/compile-src"
cd "$ROOT"
if [ "$LIST" = all ]; then
  ENTRIES=(src/main/java)
  [ -d stubs ] && ENTRIES+=(stubs)
else
  mapfile -t ENTRIES < <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | grep -v '^$')
fi
for e in "${ENTRIES[@]}"; do
  [ -e "$e" ] || { echo "compile list: no such path: $e" >&2; exit 1; }
  find "$e" -type f \( -name '*.java' -o -name '*.kt' \) -print0 | xargs -0 -r cp --parents -t "$T/compile-src"
done
