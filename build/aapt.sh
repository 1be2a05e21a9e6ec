#!/usr/bin/env bash
# Build step (generate-sources): jetifies ARouter, unzips the AARs' classes into target/classes, links all resources
# with Debian's aapt against Debian's framework-res.apk, writes one R (and R2 where the code imports it) per package,
# and writes Robolectric's test_config.properties.
set -euo pipefail
T=target; mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
APP=com.dravator.basic
# Packages of this app whose R the code imports or uses.
APP_R=(com.dravator.basic.core com.dravator.basic.main com.dravator.basic.news com.dravator.basic.civilization
  com.dravator.basic.me com.dravator.basic.rft com.dravator.basic.subscribe com.dravator.basic.common com.dravator.basic.dao
  net.dravator.topics com.dravator.xinhuasdk com.dravator.politics.gy com.dravator.modle_media_certification com.dravator.zxing
  com.dravator.module_politics com.dravator.meltazo com.dravator.intelligentspeech com.dravator.uni
  com.shuyu.gsyvideoplayer com.haibin.calendarview)
# Packages whose code imports R2 (ButterKnife's constant copy of R).
APP_R2=(com.dravator.basic.civilization com.dravator.basic.main com.dravator.basic.me com.dravator.basic.news
  com.dravator.basic.subscribe com.dravator.modle_media_certification com.dravator.module_politics)

# ARouter 1.5.2 and SmartRefreshLayout 2.0.5 are built against the support library: rewrite them to AndroidX once.
for f in $T/aar/arouter-api-*.aar $T/aar/refresh-*.aar; do
  [ -f "$f.jetified" ] && continue
  cp=$(mvn -q -f build/jetifier/pom.xml dependency:build-classpath -Dmdep.outputFile=/dev/stdout)
  java -cp "$cp" build/Jetify.java "$f" "$f.tmp.aar" && mv "$f.tmp.aar" "$f" && touch "$f.jetified"
  rm -rf "$T/aar-x/$(basename "$f" .aar)"
done

res=(); pk=()
for f in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    # Debian's aapt is aapt 1: spell <id> as <item type="id"> and drop formats on android: attributes.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
      's/<id name=/<item type="id" name=/g; s/<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?/<attr name="$2"/g' {} +
    # ...and let layouts name ids that are declared further down.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
extra=$(IFS=:; echo "${pk[*]}:${APP_R[*]}")
extra=${extra// /:}
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
for p in "${APP_R2[@]}"; do
  d=$T/generated-sources/r/${p//.//}
  sed -e 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$APP
P
