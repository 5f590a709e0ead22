set -e
mvn -q test-compile
cd target/test-classes
r=~/.m2/repository
jar xf $r/androidx/test/monitor/*/*.aar classes.jar
jar xf classes.jar
cd ..
awk -F'[ =;]+' '/class/{t=$6}/0x/{print "com.sellerex.books22850:"t"/"$5" = "$6}' ../src/main/java/com/sellerex/books22850/R.java >ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I $r/org/robolectric/android-all/*/*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids -o app.apk res.zip
cd ..
mvn test "$@"
