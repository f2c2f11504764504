"""Stand-in for the app's content servers (cdn.example videos, storage.example music): a static HTTPS
server over the media folder that start.sh made. Usage: serve.py ROOT PORT CERT KEY"""
import functools, http.server, ssl, sys

root, port, cert, key = sys.argv[1], int(sys.argv[2]), sys.argv[3], sys.argv[4]
handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory=root)
server = http.server.ThreadingHTTPServer(("127.0.0.1", port), handler)
context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
context.load_cert_chain(cert, key)
server.socket = context.wrap_socket(server.socket, server_side=True)
server.serve_forever()
