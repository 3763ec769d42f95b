#!/bin/bash
# Build step, run by maven-antrun in generate-sources. It unpacks the AAR dependencies that
# maven-dependency-plugin listed (target/aars.txt, target/test-aars.txt): their classes go into
# target/classes (test-only AARs into target/test-classes), their resources into target/aar/<name>/res,
# rewritten where Debian's aapt v1 can't read them. Then one aapt run links the app's and the
# libraries' resources into target/resources.ap_ and writes R.java for gyshile.mutant.creatures and
# for every library package into target/generated-sources/r.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/aapt-ids/values
unpack() { # $1 aar, $2 classes dir
  local d=$T/aar/$(basename "$1" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    fi
    touch "$d/.done"
  fi
  echo "$d"
}
RES=(); PKGS=()
main=$(tr ':' '\n' < $T/aars.txt)
for a in $main; do
  d=$(unpack "$a" $T/classes)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
for a in $(tr ':' '\n' < $T/test-aars.txt); do
  echo "$main" | grep -qxF "$a" || unpack "$a" $T/test-classes > /dev/null
done
# Libraries refer to ids that another library declares: declare every referenced id once more.
DIRS=(src/main/res); for r in "${RES[@]}"; do [ "$r" != -S ] && DIRS+=("$r"); done
{ echo '<resources>'
  find "${DIRS[@]}" -name '*.xml' -exec cat {} + | grep -oE '@id/[A-Za-z0-9_]+' | sort -u \
    | sed -E 's#@id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > $T/aapt-ids/values/ids.xml
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aars.txt -newer $T/resources.ap_ | head -1)" ]; then
  exit 0
fi
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${RES[@]}" -S $T/aapt-ids \
  -A src/main/assets --custom-package gyshile.mutant.creatures \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}" | tr -s ':')" \
  -J $T/generated-sources/r -F $T/resources.ap_
