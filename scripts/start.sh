#!/usr/bin/env bash
# Starts the program: the backend stand-in, then SplashActivity under Robolectric. The first
# screen reached is left as target/first-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${BACKEND_PORT:-8085}
stubs/backend/start.sh "$port"
trap 'stubs/backend/stop.sh' EXIT
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dbackend.url="http://127.0.0.1:$port/"
echo "first screen: target/first-screen.png"
