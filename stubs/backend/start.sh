#!/usr/bin/env bash
# Builds the backend stand-in and starts it in the background on 127.0.0.1:PORT (the first
# argument, else $BACKEND_PORT, else 8085); returns once it answers. Log: target/stand-in.log.
set -euo pipefail
cd "$(dirname "$0")"
port=${1:-${BACKEND_PORT:-8085}}
mvn -q -B compile
java -cp "target/classes:$(cat target/classpath.txt)" standin.StandIn "$port" > target/stand-in.log 2>&1 &
echo $! > target/stand-in.pid
for _ in $(seq 1 150); do
  if (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then exit 0; fi
  sleep 0.2
done
echo "the stand-in did not start; see stubs/backend/target/stand-in.log" >&2
exit 1
