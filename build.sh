#!/bin/bash
set -e
T=target C=node_modules/@capacitor/android/capacitor/src/main
dpkg -s aapt ivy >/dev/null || { apt-get update; apt-get install -y aapt ivy; }
npm install
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve "$T/lib/[artifact]-[revision].[ext]"
S= P=com.getcapacitor.android
for f in $T/lib/*.aar; do
  d=${f%.aar}
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] && S="$S -S $d/res" && P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=\("[^"]*"\)\/>/<item name=\1 type="id"\/>/' $T/lib/*/res/values/values.xml
mkdir -p $T/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $S -A src/main/assets -A $C/assets -I $T/lib/android-all-*.jar -J $T/gen -F $T/app.ap_ --extra-packages $P
rm $T/gen/uz/kontaktmarkazi/primecrm/R.java
javac -d $T/classes -cp "$T/classes:$T/lib/*" $(find src $C/java $T/gen -name '*.java')
java -cp "$T/classes:$T/lib/*:src/test/resources" org.junit.runner.JUnitCore uz.kontaktmarkazi.primecrm.MainActivityTest
