#!/usr/bin/env python3
"""A stand-in for the CX platform service, for local runs and tests.

It serves only the endpoints CxClient's callers reach. It answers from a JSON data file the user
writes (scenarios, test servers, data sets, page objects; 404 where an entry is missing) and stores
what is posted under the out folder:

  functional/<run>/run.json        the posted run and each update after it
  functional/<run>/report.json     the run's report
  functional/<run>/<test>-<step>.png  step screenshots
  accessibility/<run>/run.json, result.json    (compatibility/ likewise, plus <browser>.png)
  testservers.json                 each test server status change

Run ids are counted from the runs already in the out folder.

Usage: python3 stubs/cx_service.py --port N --data FILE --out DIR
"""
import argparse
import email
import json
import os
import re
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlsplit

lock = threading.Lock()
data = {}
out = "."


class NotFound(Exception):
    pass


def find(kind, key, value):
    for entry in data.get(kind, []):
        if str(entry.get(key)) == value:
            return entry
    raise NotFound()


def read(path):
    with open(path) as f:
        return json.load(f)


def write(path, value):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        json.dump(value, f, indent=1)
    return {}


def run_dir(kind, run_id):
    path = os.path.join(out, kind, run_id)
    if not os.path.isdir(path):
        raise NotFound()
    return path


def new_run(kind, body, **where):
    folder = os.path.join(out, kind)
    os.makedirs(folder, exist_ok=True)
    run_id = max([int(n) for n in os.listdir(folder) if n.isdigit()] + [0]) + 1
    body["id"] = run_id
    write(os.path.join(folder, str(run_id), "run.json"), dict(where, created=body, updates=[]))
    return {"id": run_id}


def update_run(kind, run_id, body):
    path = os.path.join(run_dir(kind, str(run_id)), "run.json")
    run = read(path)
    run["updates"].append(body)
    return write(path, run)


def server_status(body):
    server = find("testServers", "browser", str(body.get("browser")))
    server["status"] = body.get("status")
    path = os.path.join(out, "testservers.json")
    return write(path, (read(path) if os.path.exists(path) else []) + [body])


def save(path, content):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(content)
    return {}


def image(handler, body):
    """The PNG of an upload: the raw body, or the part named "file" of a multipart form."""
    kind = handler.headers.get("Content-Type", "")
    if not kind.startswith("multipart/"):
        return body
    form = email.message_from_bytes(b"Content-Type: " + kind.encode() + b"\r\n\r\n" + body)
    for part in form.get_payload():
        if part.get_param("name", header="content-disposition") == "file":
            return part.get_payload(decode=True)
    raise NotFound()


FT = r"/functional/application/([^/]+)/project/([^/]+)/testscenarios/([^/]+)/functionalruns/(\d+)"
NFT = r"/pageobjects/application/([^/]+)/page/([^/]+)/testscenarios/([^/]+)/nonFunctionalRuns/(\d+)"
ROUTES = [
    ("GET", r"/functional/application/testscenarios/scenario/([^/]+)", lambda h, b, i: find("scenarios", "id", i)),
    ("GET", r"/functional/application/testServer/([^/]+)", lambda h, b, br: find("testServers", "browser", br)),
    ("POST", r"/functional/application/updateTestServer", lambda h, b: server_status(b)),
    ("GET", r"/datasets/([^/]+)", lambda h, b, i: find("datasets", "id", i)),
    ("GET", r"/pageobjects/application/([^/]+)/page/([^/]+)",
     lambda h, b, app, name: next(p for p in data.get("pages", []) if str(p.get("appId")) == app
                                  and p.get("pageName") == name)),
    ("GET", r"/pageobjects/application/([^/]+)/pages",
     lambda h, b, app: [p for p in data.get("pages", []) if str(p.get("appId")) == app]),
    ("POST", r"/functional/application/([^/]+)/projects/([^/]+)/scenario/([^/]+)/ft/runs",
     lambda h, b, app, project, scenario: new_run("functional", b, appId=app, projectId=project,
                                                   scenarioId=scenario)),
    ("PUT", r"/functional/application/([^/]+)/ft/runs", lambda h, b, app: update_run("functional", b.get("id"), b)),
    ("POST", FT + r"/report", lambda h, b, app, project, scenario, run:
     write(os.path.join(run_dir("functional", run), "report.json"), b)),
    ("POST", FT + r"/([^/]+)/(-?\d+)/saveImage", lambda h, b, app, project, scenario, run, test, step:
     save(os.path.join(run_dir("functional", run), test + "-" + step + ".png"), image(h, b))),
    ("POST", NFT + r"/browsername/([^/]+)/saveImage", lambda h, b, app, page, scenario, run, browser:
     save(os.path.join(run_dir("compatibility", run), browser + ".png"), image(h, b))),
    ("POST", r"/pageobjects/projects/([^/]+)/pages/([^/]+)/(accessibility|compatibility)runs",
     lambda h, b, project, page, kind: new_run(kind, b, projectId=project, pageId=page)),
    ("PUT", r"/pageobjects/projects/([^/]+)/pages/([^/]+)/(accessibility|compatibility)runs/(\d+)",
     lambda h, b, project, page, kind, run: update_run(kind, run, b)),
    ("POST", NFT + r"/(accessibility|compatibility)SaveReport", lambda h, b, app, page, scenario, run, kind:
     write(os.path.join(run_dir(kind, run), "result.json"), b)),
]


class Handler(BaseHTTPRequestHandler):

    def answer(self):
        path = unquote(urlsplit(re.sub("/+", "/", self.path)).path)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        for method, pattern, call in ROUTES:
            match = re.fullmatch(pattern, path)
            if method == self.command and match:
                try:
                    if self.headers.get("Content-Type", "").startswith("application/json"):
                        body = json.loads(body)
                    with lock:
                        result = call(self, body, *match.groups())
                    return self.reply(200, json.dumps(result))
                except (NotFound, StopIteration):
                    break
        self.reply(404, json.dumps({"error": "not found", "path": path}))

    def reply(self, code, text):
        content = text.encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(content)))
        self.end_headers()
        self.wfile.write(content)

    do_GET = do_POST = do_PUT = answer


def main():
    global data, out
    parser = argparse.ArgumentParser(description="Stand-in for the CX platform service")
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", required=True, help="JSON file: scenarios, testServers, datasets, pages")
    parser.add_argument("--out", required=True, help="folder where posted runs, reports and screenshots go")
    args = parser.parse_args()
    data = read(args.data)
    out = args.out
    os.makedirs(out, exist_ok=True)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("CX service stand-in on http://localhost:%d/" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
