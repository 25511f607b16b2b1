#!/usr/bin/env bash
# Stops the backend stand-in that start.sh started.
cd "$(dirname "$0")"
if [ -f target/stand-in.pid ]; then
  kill "$(cat target/stand-in.pid)" 2>/dev/null || true
  rm -f target/stand-in.pid
fi
