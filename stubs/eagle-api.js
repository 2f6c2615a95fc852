// Stand-in for the Eagle ordering API, which can't be had here: a small Node http server (no
// dependencies) with the three remote printer calls the agent makes.
// Usage: node stubs/eagle-api.js <port> <remotePrinterId> <token> <orders.json>
// orders.json holds pending orders in the RemotePrinterOrders shape ({"sectors":[{"sector":…,
// "orders":[…]}]}). GET /remotePrinters/<id>/print serves the orders not yet reported printed,
// POST /remotePrinters/<id>/printed {"orders":[ids]} marks them printed, PUT .../keepalive is
// logged. A wrong Elbeto header gets 401, another printer id 404.
const http = require('http');
const fs = require('fs');

const [port, printerId, token, ordersFile] = process.argv.slice(2);
const pending = JSON.parse(fs.readFileSync(ordersFile, 'utf8'));
const printed = new Set();

function send(res, status, body) {
  res.writeHead(status, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(body));
}

http.createServer((req, res) => {
  let body = '';
  req.on('data', chunk => (body += chunk));
  req.on('end', () => {
    const match = req.url.match(/^\/remotePrinters\/([^/]+)\/(print|printed|keepalive)$/);
    if (!match) return send(res, 404, { message: 'not-found' });
    if (req.headers['elbeto'] !== token) {
      console.log(`${req.method} ${req.url} refused: wrong token`);
      return send(res, 401, { message: 'invalid-token' });
    }
    if (match[1] !== printerId) return send(res, 404, { message: 'remote-printer-not-found' });
    const action = `${req.method} ${match[2]}`;
    if (action === 'GET print') {
      const sectors = pending.sectors
        .map(s => ({ ...s, orders: s.orders.filter(o => !printed.has(o.id)) }))
        .filter(s => s.orders.length > 0);
      return send(res, 200, { sectors });
    }
    if (action === 'POST printed') {
      const ids = JSON.parse(body || '{}').orders || [];
      ids.forEach(id => printed.add(id));
      console.log(`printed ${ids.join(', ')}; printed so far: ${[...printed].join(', ')}`);
      return send(res, 200, { orders: ids });
    }
    if (action === 'PUT keepalive') {
      console.log(`keepalive from remote printer ${printerId} at ${new Date().toISOString()}`);
      return send(res, 200, {});
    }
    send(res, 405, { message: 'method-not-allowed' });
  });
}).listen(Number(port), () => console.log(`Eagle API stand-in on port ${port}, remote printer ${printerId}`));
