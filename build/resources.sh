#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes in target/classes (Robolectric's
# in target/test-classes) and compiles the app's and the AARs' resources with aapt (version 1) into
# R classes and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r && mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res)
packages=com.nnpgigo.jnnggln.iigodh
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  mkdir -p "$d" && (cd "$d" && jar xf "$OLDPWD/$aar")
  # Robolectric's own AARs are test classes; their resources are not the app's.
  case $d in */monitor-*|*/espresso-*) (cd $t/test-classes && jar xf "$OLDPWD/$d/classes.jar"); continue ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [[ -f $j ]] && (cd $t/classes && jar xf "$OLDPWD/$j")
  done
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [[ -d $d/res ]] || continue
  # aapt 1 refuses three forms that aapt2 takes: <id name=".."/>, a format on an android: attr
  # inside a declare-styleable, and @id/ forward references in layouts.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
  -J $t/generated-sources/r -F $t/resources.ap_
