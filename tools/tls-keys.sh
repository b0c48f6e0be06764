#!/bin/bash
# Makes the key and certificate the stand-in backend answers with for the blog host (company.example),
# and a trust store holding that certificate, which the start and the tests trust.
# usage: tls-keys.sh OUT_DIR
set -euo pipefail
D=$1
[ -f "$D/truststore.p12" ] && exit 0
mkdir -p "$D"
keytool -genkeypair -alias company -keyalg RSA -keysize 2048 -validity 3650 -dname CN=company.example \
  -ext SAN=dns:company.example -keystore "$D/blog-host.p12" -storetype PKCS12 -storepass changeit
keytool -exportcert -alias company -keystore "$D/blog-host.p12" -storepass changeit -file "$D/blog-host.cer"
keytool -importcert -noprompt -alias company -file "$D/blog-host.cer" -keystore "$D/truststore.p12" \
  -storetype PKCS12 -storepass changeit
