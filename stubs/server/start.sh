#!/usr/bin/env bash
# Starts the stand-in for the app's content servers: makes the media with Debian's ffmpeg (30 test-pattern
# clips, 10 tones), a Java trust store with the self-signed certificate kept beside this script (cdn.example,
# storage.example; the same in every checkout, so a server that another checkout started is trusted too),
# and a hosts file that points those names at this machine (the JVM reads it through -Djdk.net.hosts.file,
# see pom.xml), then serves the media over HTTPS on 127.0.0.1:443 in the background.
set -euo pipefail
cd "$(dirname "$0")/../.."
d=target/stub-server
mkdir -p $d/www/videos $d/www/music
for n in $(seq 1 30); do
  f=$d/www/videos/$n.mp4
  [ -s $f ] || ffmpeg -loglevel error -y -f lavfi -i "testsrc=duration=2:size=320x240:rate=15" \
    -f lavfi -i "sine=frequency=$((200 + n * 20)):duration=2" -c:v libx264 -pix_fmt yuv420p -c:a aac -shortest $f
done
for n in $(seq 1 10); do
  f=$d/www/music/music$n.mp3
  [ -s $f ] || ffmpeg -loglevel error -y -f lavfi -i "sine=frequency=$((300 + n * 50)):duration=4" -c:a libmp3lame $f
done
echo "127.0.0.1 cdn.example storage.example" > $d/hosts
rm -f $d/truststore.jks
keytool -importcert -noprompt -alias stub-server -file stubs/server/cert.pem -keystore $d/truststore.jks -storepass changeit >/dev/null 2>&1
if [ -f $d/pid ] && kill -0 "$(cat $d/pid)" 2>/dev/null; then exit 0; fi
nohup python3 stubs/server/serve.py $d/www 443 stubs/server/cert.pem stubs/server/key.pem > $d/server.log 2>&1 &
echo $! > $d/pid
for i in $(seq 1 50); do
  curl -sk --resolve cdn.example:443:127.0.0.1 -o /dev/null https://cdn.example/videos/1.mp4 && exit 0
  sleep 0.2
done
echo "content server did not start: see $d/server.log" >&2; exit 1
