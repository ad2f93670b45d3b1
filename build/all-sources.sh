#!/usr/bin/env bash
# Compiles every source of the first commit (src/main/java) with stubs/, whatever the compile list
# says, and prints the errors per file, then a count per folder. Kotlin stops the build at its
# errors, so javac is then run on the Java files alone to count theirs too.
# Usage: bash build/all-sources.sh [folder-depth, default 6]
set -uo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
DEPTH=${1:-6}
T=$ROOT/target
cd "$ROOT"
mkdir -p "$T"
mvn -q -B compile -Dcompile.list=all > "$T/all-sources.log" 2>&1
if grep -q 'kotlin-maven-plugin.*Compilation failure\|KotlinCompile\|e: file://' "$T/all-sources.log" \
   || grep -q '\[ERROR\] file://' "$T/all-sources.log"; then
  mvn -q -B dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile="$T/cp.txt" > /dev/null
  find "$T/compile-src" "$T/generated-sources" -name '*.java' > "$T/java-src.list" 2>/dev/null
  mkdir -p "$T/all-sources-javac"
  javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d "$T/all-sources-javac" \
    -cp "$T/classes:$(cat "$T/cp.txt")" "@$T/java-src.list" >> "$T/all-sources.log" 2>&1
fi
# Kotlin: "[ERROR] file:///path/File.kt:12:5 message"; javac: "/path/File.java:12: error: message"
# or, through Maven, "[ERROR] /path/File.java:[12,5] message".
sed -e 's/\x1b\[[0-9;]*m//g' "$T/all-sources.log" \
  | sed -n -e 's#^\[ERROR\] file://\([^:]*\.kt\):.*#\1#p' \
           -e 's#^\([^ :]*\.java\):[0-9]*: error:.*#\1#p' \
           -e 's#^\[ERROR\] \([^ :]*\.java\):\[[0-9,]*\] .*#\1#p' \
  | sed "s#^$T/compile-src/##" | sort | uniq -c | sort -k2 > "$T/all-sources-errors.txt"
echo "== errors per file"
cat "$T/all-sources-errors.txt"
echo "== errors per folder"
awk -v d="$DEPTH" '{ n = split($2, p, "/"); f = p[1]; for (i = 2; i < n && i <= d; i++) f = f "/" p[i]; c[f] += $1 }
  END { for (f in c) printf "%7d %s\n", c[f], f }' "$T/all-sources-errors.txt" | sort -k2
awk '{ e += $1; f++ } END { printf "== %d errors in %d files (log: target/all-sources.log)\n", e, f }' "$T/all-sources-errors.txt"
