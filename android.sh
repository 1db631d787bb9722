# Unpacks the AARs and makes R.java and the resource APK with Debian's aapt (run by Maven in generate-sources).
set -e
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
cd target/aar
for a in play-services-tasks play-services-basement circularimageview; do
  mkdir -p $a && (cd $a && jar xf ../$a.aar) && (cd ../classes && jar xf ../aar/$a/classes.jar)
done
mkdir -p monitor && (cd monitor && jar xf ../monitor.aar classes.jar) && mv monitor/classes.jar monitor.jar
cd ../..
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  -S target/aar/circularimageview/res --extra-packages com.mikhaellopez.circularimageview \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
printf 'android_resource_apk=%s/target/resources.ap_\nandroid_merged_manifest=%s/src/main/AndroidManifest.xml\n' \
  "$PWD" "$PWD" > target/test-classes/com/android/tools/test_config.properties
