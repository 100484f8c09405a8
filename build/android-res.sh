#!/bin/bash
# Build step (generate-sources): Maven puts no AAR on a class path, so this unpacks each AAR dependency:
# classes.jar (+ libs/*.jar) into target/classes, test-only AARs into target/test-classes; the scwang90
# AARs (built on the old support library) are jetified first. One aapt run over src/main/res and every
# AAR's res/ writes R.java (app + library packages) to target/generated-sources/r and target/shjbk.ap_.
# $1: class path holding jetifier-processor (given by exec-maven-plugin).
set -euo pipefail
T=target
mkdir -p $T/aar $T/jetified $T/classes $T/test-classes $T/generated-sources/r
main=$(tr ':' '\n' < $T/aars-main.txt)
testonly=$(tr ':' '\n' < $T/aars-test.txt | grep -vxF -f <(echo "$main") || true)

old=$(grep /io/github/scwang90/ <<<"$main")
need=0; for f in $old; do [ -s $T/jetified/$(basename $f) ] || need=1; done
[ $need = 0 ] || java -cp "$1" build/Jetify.java $T/jetified $old
main=$(grep -v /io/github/scwang90/ <<<"$main"; ls $T/jetified/*.aar)

res=(); pkgs=()
unpack() { # aar dest
  local d=$T/aar/$(basename "$1" .aar)
  rm -rf "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$2"; done
  if [ "$2" = $T/classes ]; then
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 does not know the <id name="x"/> shorthand
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$d/res")
    fi
    pkgs+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
  fi
}
for a in $main; do unpack "$a" $T/classes; done
for a in $testonly; do unpack "$a" $T/test-classes; done

rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/shjbk.ap_
