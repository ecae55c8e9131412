// Stub server: stands in, on one localhost port, for the app's outside services:
//   /apiv1/     the REST backend (PelnoDexService.kt), with cookie sessions,
//   /places/    the places service (LocationWebService.kt), over places.json,
//   /socket.io  the realtime service (SocketManager.kt), socket.io 4,
//   /graph/     the Facebook Graph API for the Facebook SDK stand-in (one local identity),
//   /uploads/, /fbimg/  the images it keeps, and /stub/verify/{id} for the stand-in moderation.
// Everything is kept in memory and computed from what clients sent before.
// Start: node stubs/server/server.js [port]   (port: argv[2], env PORT, default 8765)
'use strict';
const http = require('http');
const crypto = require('crypto');
const zlib = require('zlib');
const fs = require('fs');
const path = require('path');
const express = require('express');
const multer = require('multer');
const { Server } = require('socket.io');

const PORT = +(process.argv[2] || process.env.PORT || 8765);
const VERIFY_DELAY_MS = +(process.env.VERIFY_DELAY_MS || 3000);
const HOST = `localhost:${PORT}`;
const PAGE = 20;
const SEED_PASSWORD = 'travel123';
const places = require('./places.json').places;
// Language and nationality names come from the app's own preferences file, so ids mean the same.
const prefs = (() => {
  try {
    return JSON.parse(fs.readFileSync(path.join(__dirname, '../../src/main/res/raw/preferences.json'), 'utf8')).user || {};
  } catch (e) {
    return {};
  }
})();
const langName = (id) => ((prefs.languages || []).find((l) => l.id === id) || { name: `Language ${id}` }).name;
const natName = (id) => (id == null ? '' : ((prefs.nationalities || []).find((n) => n.id === id) || { name: '' }).name);

// ---------------------------------------------------------------- state
const users = new Map(); // id -> user
const pending = new Map(); // reserved user id -> registration waiting for its e-mail link
const sessions = new Map(); // tgc cookie value -> user id
const uploads = new Map(); // upload number -> {buf, mime}
const attachments = new Map(); // attachment id -> {id, owner, imgUrl}
const convs = new Map(); // "a:b" (a < b) -> conversation
const reports = [];
const supportRequests = [];
const payments = []; // payment checks asked for (all answered unpaid)
const pushTokens = new Map(); // token -> user id or null
let nextUserId = 1, nextPhotoId = 1, nextUpload = 1, nextAttachment = 1, nextMsgId = 1, nextConvId = 1, nextTripId = 1;

const now = () => Math.floor(Date.now() / 1000);
const hex = (n) => crypto.randomBytes(n).toString('hex');
const hash = (pw) => crypto.createHash('sha256').update(`pelnodex:${pw}`).digest('hex');
const fail = (res, status, error, message) => res.status(status).json({ error, message });
const pad = (n) => String(n).padStart(2, '0');
const ymd = (d) => `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())}`;

// "2000-1-5" or "2000-01-05" -> "2000-01-05"; anything else -> null
function normDate(s) {
  const m = /^(\d{4})-(\d{1,2})-(\d{1,2})$/.exec(String(s || '').trim());
  return m ? `${m[1]}-${pad(+m[2])}-${pad(+m[3])}` : null;
}

function ageOf(bday) {
  const [y, m, d] = (bday || '').split('-').map(Number);
  if (!y) return 0;
  const t = new Date();
  return t.getFullYear() - y - (t.getMonth() + 1 < m || (t.getMonth() + 1 === m && t.getDate() < d) ? 1 : 0);
}

// ---------------------------------------------------------------- images
const CRC = Array.from({ length: 256 }, (_, n) => {
  for (let k = 0; k < 8; k++) n = n & 1 ? 0xedb88320 ^ (n >>> 1) : n >>> 1;
  return n >>> 0;
});
function crc32(buf) {
  let c = 0xffffffff;
  for (const x of buf) c = CRC[(c ^ x) & 255] ^ (c >>> 8);
  return (c ^ 0xffffffff) >>> 0;
}
function pngChunk(type, data) {
  const len = Buffer.alloc(4);
  len.writeUInt32BE(data.length);
  const body = Buffer.concat([Buffer.from(type), data]);
  const crc = Buffer.alloc(4);
  crc.writeUInt32BE(crc32(body));
  return Buffer.concat([len, body, crc]);
}
// A solid-colour PNG of w x h (placeholder art for seeded users and the Graph photos).
function png(w, h, [r, g, b]) {
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(w, 0);
  ihdr.writeUInt32BE(h, 4);
  ihdr[8] = 8;
  ihdr[9] = 2;
  const row = Buffer.alloc(1 + w * 3);
  for (let x = 0; x < w; x++) row.set([r, g, b], 1 + x * 3);
  const raw = Buffer.concat(Array(h).fill(row));
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), pngChunk('IHDR', ihdr),
    pngChunk('IDAT', zlib.deflateSync(raw)), pngChunk('IEND', Buffer.alloc(0))]);
}
const colour = (i) => [(i * 67) % 200 + 40, (i * 131) % 200 + 40, (i * 197) % 200 + 40];

// Width and height of a PNG or JPEG, [0, 0] for anything else.
function imageSize(b) {
  if (b.length > 24 && b.readUInt32BE(0) === 0x89504e47) return [b.readUInt32BE(16), b.readUInt32BE(20)];
  if (b[0] === 0xff && b[1] === 0xd8) {
    let i = 2;
    while (i + 9 < b.length) {
      if (b[i] !== 0xff) { i++; continue; }
      const m = b[i + 1];
      if (m === 0xff) { i++; continue; }
      if (m >= 0xc0 && m <= 0xcf && m !== 0xc4 && m !== 0xc8 && m !== 0xcc) return [b.readUInt16BE(i + 7), b.readUInt16BE(i + 5)];
      i += 2 + b.readUInt16BE(i + 2);
    }
  }
  return [0, 0];
}

function store(buf, mime) {
  const n = nextUpload++;
  uploads.set(n, { buf, mime: mime || 'image/jpeg' });
  return n;
}
// Photo urls take the form the app's fixImageUrl expects: "{type}" dropped, the leading "//" cut, "https://" put before.
const photoUrl = (n) => `//${HOST}/uploads/${n}{type}.jpg`;
const attachmentUrl = (n) => `/uploads/${n}{type}.jpg`;
const plainUrl = (n) => `http://${HOST}/uploads/${n}.jpg`;

function addPhoto(u, buf, mime, extra) {
  const [w, h] = imageSize(buf);
  const p = { id: nextPhotoId++, n: store(buf, mime), w, h, isMain: u.photos.length === 0,
    sha: crypto.createHash('sha1').update(buf).digest('hex'), ...extra };
  u.photos.push(p);
  return p;
}

// ---------------------------------------------------------------- places
const placeById = (id) => places.find((p) => p.place_id === id);
const isCountry = (p) => p.types.includes('country');
const placeName = (p) => p.description.split(',')[0];
const coord = ([lat, lng]) => ({ lat, lng });
const locOf = (p) => ({ countryCode: p.countryCode, name: placeName(p), fullName: p.description, placeId: p.place_id,
  location: { lat: p.lat, lng: p.lng }, northeast: coord(p.ne), southeast: coord([p.sw[0], p.ne[1]]) });
const emptyLoc = { countryCode: null, name: null, fullName: null, placeId: null, location: null, northeast: null, southeast: null };

// ---------------------------------------------------------------- users and their JSON shapes
function createUser(f) {
  const u = { id: f.id || nextUserId++, name: f.name, email: f.email, pw: f.pw || null, sex: f.sex, bday: f.bday,
    aboutMe: '', height: null, weight: '', eyes: '', hair: '', languageIds: [], nationalityId: null, location: null,
    galleryFilter: { sexList: [], age: { from: 18, to: 99 } }, isHidden: false, photos: [], trips: [], wantsVisit: [],
    verification: { state: 'none', n: null }, rtmToken: hex(16), fbId: f.fbId || null, favorites: [],
    blocked: new Set(), views: new Map() };
  users.set(u.id, u);
  return u;
}
const byEmail = (email) => [...users.values()].find((u) => u.email === String(email || '').trim().toLowerCase());
const verified = (u) => u.verification.state === 'verified';
const membership = () => ({ isPremium: false, expiresAt: 0, isTrialEnabled: false, hasPaidInWeb: false });
// Premium never happens here, so reading is open to verified women only.
const canRead = (u) => membership().isPremium || (u.sex === 'female' && verified(u));
const hidden = (a, b) => a.blocked.has(b.id) || b.blocked.has(a.id);
const mainPhoto = (u) => u.photos.find((p) => p.isMain) || null;
const online = (id) => [...io.sockets.sockets.values()].some((s) => s.data.uid === id);

const photoJson = (p) => ({ url: photoUrl(p.n), w: p.w, h: p.h, angle: 0, coords: { x1: 0, y1: 0, x2: p.w, y2: p.h },
  isPrivate: false, isMain: p.isMain });
const tripJson = (t) => ({ id: t.id, date: { from: t.from, to: t.to }, location: t.loc });

// GalleryResponse.User as seen by viewer
function galleryUserJson(t, viewer) {
  const mp = mainPhoto(t);
  return { id: t.id, sex: t.sex, name: t.name, age: ageOf(t.bday), location: { countryCode: (t.location && t.location.countryCode) || '' },
    photo: mp ? photoJson(mp) : null, photoUrl: mp ? photoUrl(mp.n) : '', isOnline: online(t.id),
    isFavorited: !!viewer && viewer.favorites.includes(t.id), isHidden: t.isHidden, isBlocked: !!viewer && viewer.blocked.has(t.id) };
}

// POST user/{id} answers SocialLoginResponse.CurrentUser and CurrentUserResponse alike: the union of both.
function cuJson(u) {
  const mp = mainPhoto(u);
  return { additional: { rtmToken: u.rtmToken }, photo: mp ? photoJson(mp) : null, id: u.id, name: u.name, sex: u.sex,
    bday: u.bday, aboutMe: u.aboutMe, height: u.height, weight: u.weight, eyes: u.eyes, hair: u.hair,
    languageIds: u.languageIds, nationalityId: u.nationalityId, location: u.location || emptyLoc, galleryFilter: u.galleryFilter,
    isHidden: u.isHidden, isBlocked: u.sex === 'female' && !verified(u), isSuspended: false, isVerified: verified(u),
    ableToReply: canRead(u), email: { email: u.email, isConfirmed: true }, phone: { number: null, isConfirmed: false, isShown: false },
    fbMessengerId: null, wantsVisit: u.wantsVisit, membership: membership(),
    age: ageOf(u.bday), nationality: natName(u.nationalityId), languages: u.languageIds.map(langName),
    photos: u.photos.map((p) => ({ url: photoUrl(p.n), id: p.id, photo: photoJson(p) })), trips: u.trips.map(tripJson),
    mapUrl: '', isFavorited: false, viewLayer: null };
}

// UserResponse (gallery/profile/{uid}) as seen by viewer
function userResponseJson(t, viewer) {
  const c = conv(viewer.id, t.id);
  const last = c && c.messages[c.messages.length - 1];
  let cta;
  if (canRead(viewer)) cta = last ? 'conversation' : 'active';
  else cta = viewer.sex === 'female' ? 'verify' : 'upgrade';
  return { id: t.id, sex: t.sex, name: t.name, age: ageOf(t.bday), nationality: natName(t.nationalityId), height: t.height,
    weight: t.weight, eyes: t.eyes, hair: t.hair, aboutMe: t.aboutMe, photos: { list: t.photos.map(photoJson) },
    languageIds: t.languageIds, languages: t.languageIds.map(langName), trips: t.trips.map(tripJson), mapUrl: '',
    isFavorited: viewer.favorites.includes(t.id), wantsVisit: t.wantsVisit, location: t.location || emptyLoc,
    viewLayer: { textOnline: online(t.id) ? 'Online' : 'Offline', showPhoneButton: false, showPrivatePhotosButton: false,
      showReportButton: t.id !== viewer.id, sendMessageCallToAction: cta, lastContacted: last ? last.sentAt : null,
      notConfirmedWarning: false },
    membership: membership() };
}

// ---------------------------------------------------------------- conversations
const convKey = (a, b) => (a < b ? `${a}:${b}` : `${b}:${a}`);
function conv(a, b, create) {
  let c = convs.get(convKey(a, b));
  if (!c && create) {
    c = { id: nextConvId++, users: [a, b], messages: [], st: { [a]: { cleared: 0, ignored: false }, [b]: { cleared: 0, ignored: false } } };
    convs.set(convKey(a, b), c);
  }
  return c;
}
const other = (c, id) => (c.users[0] === id ? c.users[1] : c.users[0]);
const visible = (c, id) => c.messages.filter((m) => m.id > c.st[id].cleared);
const isUnread = (c, id) => visible(c, id).some((m) => m.senderId !== id && !m.seen);
const msgJson = (m) => ({ id: m.id, senderId: m.senderId, content: m.content, sentAt: m.sentAt, attachments: m.attachments, isSeen: m.seen });

// ConversationsResponse.Users (and NewConversationSocketResponse) for user `me`
function convItem(c, me) {
  const p = users.get(other(c, me.id));
  const vis = visible(c, me.id);
  const last = vis[vis.length - 1];
  const trip = p.trips[0];
  return { user: galleryUserJson(p, me), id: c.id, content: last.content, timeAgo: last.sentAt, isReplied: last.senderId === me.id,
    isFavorited: me.favorites.includes(p.id), isAttached: last.attachments.length > 0, isUnread: isUnread(c, me.id),
    tripText: trip ? `${trip.loc.name} ${trip.from} - ${trip.to}` : null, callToAction: { canRead: canRead(me) } };
}
// Conversations user `me` sees: with a partner still there, not blocked either way, not ignored, with messages left.
const myConvs = (me) => [...convs.values()].filter((c) => {
  const p = c.users.includes(me.id) && users.get(other(c, me.id));
  return p && !hidden(me, p) && !c.st[me.id].ignored && visible(c, me.id).length > 0;
});

// ---------------------------------------------------------------- http
const app = express();
app.use(express.json({ limit: '2mb' }));
const server = http.createServer(app);
const io = new Server(server, { allowEIO3: true });
const upload = multer({ storage: multer.memoryStorage(), limits: { fileSize: 10 * 1024 * 1024 } });
const filePart = (field) => (req, res, next) => upload.single(field)(req, res, (err) => (err ? fail(res, 400, 'failure-size', err.message) : next()));

function parseCookies(req) {
  const out = {};
  for (const part of (req.headers.cookie || '').split(';')) {
    const i = part.indexOf('=');
    if (i > 0) out[part.slice(0, i).trim()] = part.slice(i + 1).trim();
  }
  return out;
}
const sessionUser = (req) => users.get(sessions.get(parseCookies(req).tgc));
function auth(req, res, next) {
  req.me = sessionUser(req);
  if (!req.me) return fail(res, 401, null, 'not-authorized');
  next();
}
// A path's {currentUserId} must be the session's own user.
function own(req, res, next) {
  if (+req.params.cur !== req.me.id) return fail(res, 403, null, 'forbidden');
  next();
}
function startSession(res, u) {
  const t = hex(16);
  sessions.set(t, u.id);
  res.setHeader('Set-Cookie', `tgc=${t}; Path=/; HttpOnly`);
}
const page = (list, from, size = PAGE) => list.slice(from, from + size);
const body = (req) => req.body || {};

// ---- auth
app.post('/apiv1/auth/register', (req, res) => {
  const b = body(req);
  const email = String(b.email || '').trim().toLowerCase();
  const bday = normDate(b.bday);
  if (!b.name || !b.password || !bday || !/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(email)) return fail(res, 400, 'invalid-data', 'name, e-mail, password and birthday are required');
  if (byEmail(email)) return fail(res, 400, 'used-email', 'this e-mail is already registered');
  if (ageOf(bday) < 18) return fail(res, 400, 'too-young', 'users must be 18 or older');
  for (const [id, p] of pending) if (p.email === email) pending.delete(id);
  const id = nextUserId++;
  const h = hex(16);
  pending.set(id, { h, name: String(b.name), email, pw: hash(b.password), sex: b.sex === 'female' ? 'female' : 'male', bday });
  console.log(`VALIDATION LINK: https://pelnodex.example/validate?h=${h}&uid=${id}&email=${encodeURIComponent(email)}`);
  res.json({ auth: false, message: 'validation-email-sent', eventStatus: 'temporary-registration', tmpUser: { tmpId: id, email }, error: null, user: null });
});

app.get('/apiv1/auth/validate', (req, res) => {
  const id = +req.query.uid;
  const p = pending.get(id);
  if (!p || p.h !== req.query.h || p.email !== String(req.query.email || '').toLowerCase()) return fail(res, 400, 'invalid-link', 'this validation link is not valid');
  pending.delete(id);
  const u = createUser({ id, ...p });
  startSession(res, u);
  res.json({ auth: true, message: 'validated', eventStatus: 'login', tmpUser: null, error: null, user: cuJson(u) });
});

app.post('/apiv1/auth/login', (req, res) => {
  const b = body(req);
  const u = byEmail(b.email);
  if (!u || !u.pw || u.pw !== hash(b.password)) return fail(res, 400, null, 'invalid-email-or-password');
  startSession(res, u);
  res.json({ success: true, user: cuJson(u) });
});

app.post('/apiv1/auth/logout', (req, res) => {
  sessions.delete(parseCookies(req).tgc);
  res.json([]);
});

app.post('/apiv1/auth/:network', (req, res) => {
  if (req.params.network !== 'fb') return fail(res, 400, 'unsupported-network', `no login through ${req.params.network}`);
  if (!fbTokens.has(body(req).accessToken)) return fail(res, 400, 'invalid-token', 'unknown Facebook access token');
  let u = [...users.values()].find((x) => x.fbId === fb.id) || byEmail(fb.email);
  if (!u) {
    const [m, d, y] = fb.birthday.split('/');
    u = createUser({ name: fb.name, email: fb.email, sex: fb.gender === 'female' ? 'female' : 'male', bday: `${y}-${m}-${d}` });
  }
  u.fbId = fb.id;
  startSession(res, u);
  res.json({ user: cuJson(u) });
});

app.post('/apiv1/password/remind', (req, res) => {
  if (!byEmail(body(req).email)) return fail(res, 400, null, 'given-email-not-found');
  res.json({ message: 'email-sent' });
});

// ---- current user
app.post('/apiv1/user/:cur', auth, own, (req, res) => {
  const b = body(req), u = req.me;
  for (const k of ['aboutMe', 'weight', 'eyes', 'hair']) if (typeof b[k] === 'string') u[k] = b[k];
  if (typeof b.name === 'string' && b.name.trim()) u.name = b.name.trim();
  if (b.height != null) u.height = parseInt(b.height, 10) || null;
  if (normDate(b.bday)) u.bday = normDate(b.bday);
  if (b.nationalityId != null) u.nationalityId = +b.nationalityId;
  if (Array.isArray(b.languageIds)) u.languageIds = b.languageIds.map(Number);
  if (typeof b.isHidden === 'boolean') u.isHidden = b.isHidden;
  if (b.location) {
    const p = placeById(b.location.locationId);
    u.location = p ? locOf(p) : { ...emptyLoc, countryCode: b.location.countryCode || null, name: b.location.name || null,
      fullName: b.location.name || null, placeId: b.location.locationId || null };
  }
  if (b.galleryFilter) {
    const g = b.galleryFilter;
    u.galleryFilter = { sexList: Array.isArray(g.sexList) ? g.sexList : u.galleryFilter.sexList,
      age: g.age ? { from: +g.age.from, to: +g.age.to } : u.galleryFilter.age };
  }
  res.json(cuJson(u));
});

app.post('/apiv1/user/:cur/remove', auth, own, (req, res) => {
  const u = req.me;
  users.delete(u.id);
  for (const [t, id] of sessions) if (id === u.id) sessions.delete(t);
  for (const s of io.sockets.sockets.values()) if (s.data.uid === u.id) s.disconnect(true);
  res.json({ deleted: true });
});

app.get('/apiv1/user/:cur/counters', auth, own, (req, res) => {
  const me = req.me;
  const unreadViews = [...me.views].filter(([id, v]) => v.isNew && users.get(id) && !hidden(me, users.get(id))).length;
  res.json({ unreadViews, unreadTrips: 0, unreadConversations: myConvs(me).filter((c) => isUnread(c, me.id)).length, photoRequests: 0 });
});

app.post('/apiv1/tokens/android', (req, res) => {
  const u = sessionUser(req), token = body(req).token;
  if (!token) return fail(res, 400, 'invalid-data', 'token is required');
  pushTokens.set(token, u ? u.id : null);
  res.json({ action: 'registered', token, userId: u ? u.id : null });
});

app.post('/apiv1/support', (req, res) => {
  const { email, subject, content } = body(req);
  if (!email || !subject || !content) return fail(res, 400, 'invalid-data', 'email, subject and content are required');
  const u = sessionUser(req);
  supportRequests.push({ userId: u ? u.id : null, email, subject, content, at: now() });
  res.json({ userList: [], hasMore: 0 });
});

// Play purchases cannot be checked here: the answer is always the user, unpaid.
app.post('/apiv1/payments_android/:cur/check', auth, own, (req, res) => {
  payments.push({ userId: req.me.id, list: body(req).list || [] });
  res.json({ user: cuJson(req.me) });
});

// ---- photos
app.post('/apiv1/photos/:cur/upload', auth, own, (req, res, next) => (req.query.type === 'fb' ? next() : filePart('photo')(req, res, next)), (req, res) => {
  const me = req.me;
  let p;
  if (req.query.type === 'fb') {
    const b = body(req), id = String(b.fbPhotoId), album = fbAlbums.find((a) => a.photos.includes(id));
    if (!album || (b.fbAlbumId != null && String(b.fbAlbumId) !== album.id)) return fail(res, 400, 'unknown-photo', 'no such Facebook photo');
    if (me.photos.some((x) => x.fbPhotoId === id)) return fail(res, 400, 'failure-exists', 'this photo is already uploaded');
    const [w, h] = FB_SIZES[0];
    p = addPhoto(me, fbImage(id, w, h), 'image/png', { fbPhotoId: id });
  } else {
    if (!req.file || !req.file.size) return fail(res, 400, 'failure-size', 'the photo is empty');
    const sha = crypto.createHash('sha1').update(req.file.buffer).digest('hex');
    if (me.photos.some((x) => x.sha === sha)) return fail(res, 400, 'failure-exists', 'this photo is already uploaded');
    p = addPhoto(me, req.file.buffer, req.file.mimetype);
  }
  res.json({ url: photoUrl(p.n), photo: photoJson(p) });
});

app.post('/apiv1/photos/:cur/attachment', auth, own, filePart('attachment'), (req, res) => {
  if (!req.file || !req.file.size) return fail(res, 400, 'failure-size', 'the attachment is empty');
  const a = { id: nextAttachment++, owner: req.me.id, imgUrl: attachmentUrl(store(req.file.buffer, req.file.mimetype)) };
  attachments.set(a.id, a);
  res.json({ id: a.id, imgUrl: a.imgUrl });
});

app.post('/apiv1/photos/:cur/:photoId/set_main', auth, own, (req, res) => {
  const p = req.me.photos.find((x) => x.id === +req.params.photoId);
  if (!p) return fail(res, 404, null, 'photo-not-found');
  for (const x of req.me.photos) x.isMain = x === p;
  res.json({ id: p.id, photo: photoJson(p) });
});

app.post('/apiv1/photos/:cur/:photoId/remove', auth, own, (req, res) => {
  const ps = req.me.photos, i = ps.findIndex((x) => x.id === +req.params.photoId);
  if (i < 0) return res.json({ isDeleted: false });
  const [p] = ps.splice(i, 1);
  if (p.isMain && ps.length) ps[0].isMain = true;
  res.json({ isDeleted: true });
});

// ---- verification (the stand-in moderation verifies after VERIFY_DELAY_MS)
// url: the selfie awaiting moderation (none once verified; the app opens its waiting screen on a url).
const verifyJson = (u) => ({ isVerified: verified(u), url: u.verification.n && !verified(u) ? plainUrl(u.verification.n) : null });
app.post('/apiv1/user/:cur/verification', auth, own, filePart('photo'), (req, res) => {
  const u = req.me;
  if (!req.file || !req.file.size) return fail(res, 400, 'failure-size', 'the photo is empty');
  u.verification.n = store(req.file.buffer, req.file.mimetype);
  if (!verified(u)) {
    u.verification.state = 'pending';
    clearTimeout(u.verifyTimer);
    u.verifyTimer = setTimeout(() => { if (u.verification.state === 'pending') u.verification.state = 'verified'; }, VERIFY_DELAY_MS);
  }
  res.json(verifyJson(u));
});
app.get('/apiv1/user/:cur/verification', auth, own, (req, res) => res.json(verifyJson(req.me)));
app.post('/stub/verify/:id', (req, res) => {
  const u = users.get(+req.params.id);
  if (!u) return fail(res, 404, null, 'user-not-found');
  clearTimeout(u.verifyTimer);
  u.verification.state = 'verified';
  res.json(verifyJson(u));
});
// What the stub kept from the app (support requests, reports, payment checks, push tokens), for tests to read.
app.get('/stub/kept', (req, res) => res.json({ support: supportRequests, reports, payments, tokens: [...pushTokens.keys()] }));

// ---- trips and wants-to-visit
function tripError(me, p, from, to) {
  if (!p) return 'unknown-location';
  if (!from || !to || from > to) return 'wrong-dates';
  if (me.location && me.location.placeId === p.place_id) return 'trip-to-homelocation';
  if (me.trips.some((t) => t.loc.placeId === p.place_id && t.from <= to && from <= t.to)) return 'trip-exists';
  return null;
}
app.post('/apiv1/trips/create/:cur', auth, own, (req, res) => {
  const b = body(req), me = req.me;
  const p = placeById(b.location && b.location.locationId), from = normDate(b.date && b.date.from), to = normDate(b.date && b.date.to);
  const err = tripError(me, p, from, to);
  if (err) return fail(res, 400, err, err);
  me.trips.push({ id: String(nextTripId++), loc: locOf(p), from, to });
  res.json({ trips: me.trips.map(tripJson) });
});
app.get('/apiv1/trips/mytrips', auth, (req, res) => res.json({ trips: req.me.trips.map(tripJson) }));
app.get('/apiv1/trips/remove/:cur/:tripId', auth, own, (req, res) => {
  req.me.trips = req.me.trips.filter((t) => t.id !== req.params.tripId);
  res.json({ trips: req.me.trips.map(tripJson) });
});
app.get('/apiv1/trips/get/:cur', auth, own, (req, res) => {
  const me = req.me, from = +req.query.from || 0, cc = req.query.countryCode, all = req.query.getAll !== '0';
  const mine = new Set([...me.trips.map((t) => t.loc.placeId), ...me.wantsVisit.map((w) => w.locationId)]);
  const rows = [];
  for (const t of users.values()) {
    if (t.id === me.id || t.isHidden || hidden(me, t)) continue;
    for (const tr of t.trips) if ((!cc || tr.loc.countryCode === cc) && (all || mine.has(tr.loc.placeId))) rows.push({ t, tr });
  }
  rows.sort((a, b) => a.tr.from.localeCompare(b.tr.from) || a.t.id - b.t.id);
  res.json({ hasMore: rows.length > from + PAGE, list: page(rows, from).map(({ t, tr }) => ({ user: galleryUserJson(t, me), date: { from: tr.from, to: tr.to },
    location: { locationId: tr.loc.placeId, countryCode: tr.loc.countryCode, name: tr.loc.name, type: isCountry(placeById(tr.loc.placeId)) } })) });
});
app.post('/apiv1/user/:cur/wants_to_visit/:action', auth, own, (req, res) => {
  const me = req.me, id = body(req).locationId, p = placeById(id);
  if (req.params.action === 'add') {
    if (!p) return fail(res, 400, 'unknown-location', 'unknown-location');
    if (!me.wantsVisit.some((w) => w.locationId === id)) me.wantsVisit.push({ locationId: id, countryCode: p.countryCode, type: p.types[0], name: p.description });
  } else if (req.params.action === 'remove') {
    me.wantsVisit = me.wantsVisit.filter((w) => w.locationId !== id);
  } else return fail(res, 404, null, 'not-found');
  res.json({ trips: me.trips.map(tripJson) });
});

// ---- gallery, profiles, favorites, views
function sexMatches(t, q) {
  if (q == null) return true;
  const words = String(q).toLowerCase().match(/[a-z]+/g) || [];
  const f = words.some((w) => ['girls', 'female', 'women'].includes(w)), m = words.some((w) => ['men', 'male'].includes(w));
  return (!f && !m) || (t.sex === 'female' ? f : m);
}
function atPlace(t, id) {
  const p = placeById(id), byCountry = p && isCountry(p);
  const spots = [t.location, ...t.trips.map((tr) => tr.loc), ...t.wantsVisit.map((w) => ({ placeId: w.locationId, countryCode: w.countryCode }))];
  return spots.some((s) => s && (s.placeId === id || (byCountry && s.countryCode === p.countryCode)));
}
// Accepts GalleryRequest's declared names and the names its caller passes today.
app.post('/apiv1/gallery/gp', auth, (req, res) => {
  const b = body(req), me = req.me;
  const pick = (...ks) => ks.map((k) => b[k]).find((v) => v != null);
  const lo = pick('ageLower', 'from'), hi = pick('ageUpper', 'to'), lang = pick('language', 'update_id');
  const loc = pick('locationId', 'locationFilter'), sex = pick('sex', 'showSex'), skip = new Set(pick('loadedUserIds', 'excludeIds') || []);
  const list = [...users.values()].filter((t) => t.id !== me.id && !t.isHidden && !hidden(me, t) && !skip.has(t.id) && sexMatches(t, sex)
    && (lo == null || ageOf(t.bday) >= lo) && (hi == null || hi >= 65 || ageOf(t.bday) <= hi)
    && (lang == null || t.languageIds.includes(+lang)) && (!loc || atPlace(t, loc)));
  res.json({ users: page(list, 0).map((t) => galleryUserJson(t, me)), hasMore: list.length > PAGE });
});

app.post('/apiv1/gallery/profile/:uid', auth, (req, res) => {
  const me = req.me, t = users.get(+req.params.uid);
  if (!t || hidden(me, t)) return fail(res, 404, null, 'user-not-found');
  if (t.id !== me.id) {
    const v = t.views.get(me.id) || { count: 0 };
    t.views.delete(me.id);
    t.views.set(me.id, { count: v.count + 1, at: now(), isNew: true });
  }
  res.json(userResponseJson(t, me));
});

app.post('/apiv1/favorites/:cur/:uid/:action', auth, own, (req, res) => {
  const me = req.me, t = users.get(+req.params.uid);
  if (!t) return fail(res, 404, null, 'user-not-found');
  me.favorites = me.favorites.filter((id) => id !== t.id);
  if (req.params.action === 'add') me.favorites.unshift(t.id);
  else if (req.params.action !== 'remove') return fail(res, 404, null, 'not-found');
  res.json({ userId: t.id, isFavorited: me.favorites.includes(t.id) });
});
app.get('/apiv1/favorites/:cur', auth, own, (req, res) => {
  const me = req.me, from = +req.query.from || 0;
  const list = me.favorites.map((id) => users.get(id)).filter((t) => t && !hidden(me, t));
  res.json({ userList: page(list, from).map((t) => ({ user: galleryUserJson(t, me) })), hasMore: list.length > from + PAGE ? 1 : 0 });
});

app.get('/apiv1/views/:cur', auth, own, (req, res) => {
  const me = req.me, from = +req.query.from || 0, limit = +req.query.limit || PAGE;
  const list = [...me.views].map(([id, v]) => ({ t: users.get(id), v })).filter((x) => x.t && !hidden(me, x.t)).sort((a, b) => b.v.at - a.v.at);
  const out = { views: page(list, from, limit).map(({ t, v }) => ({ viewCount: v.count, viewedAt: v.at, user: galleryUserJson(t, me) })), hasMore: list.length > from + limit ? 1 : 0 };
  if (req.query.unsetNew === '1') for (const v of me.views.values()) v.isNew = false;
  res.json(out);
});

// ---- blocks and reports
app.post('/apiv1/ios/:cur/hidden', auth, own, (req, res) => {
  const t = users.get(+body(req).hiddenId);
  if (!t || t.id === req.me.id) return fail(res, 404, null, 'user-not-found');
  req.me.blocked.add(t.id);
  res.json({ hiddenId: t.id });
});
app.post('/apiv1/ios/:cur/report', auth, own, (req, res) => {
  const { reason, userId } = body(req);
  if (!users.get(+userId)) return fail(res, 404, null, 'user-not-found');
  reports.push({ from: req.me.id, userId: +userId, reason: String(reason || ''), at: now() });
  res.json({ message: 'reported' });
});

// ---- conversations and messages
app.post('/apiv1/conversations/:cur', auth, own, (req, res) => {
  const me = req.me, from = +req.query.from || 0, q = String(req.query.search || '').toLowerCase();
  let list = myConvs(me);
  if (req.query.type === 'favorites') list = list.filter((c) => me.favorites.includes(other(c, me.id)));
  if (q) list = list.filter((c) => users.get(other(c, me.id)).name.toLowerCase().includes(q));
  list.sort((a, b) => b.messages[b.messages.length - 1].id - a.messages[a.messages.length - 1].id);
  res.json({ list: page(list, from).map((c) => convItem(c, me)), hasMore: list.length > from + PAGE, tripsMatch: null });
});

function partner(req, res) {
  const t = users.get(+req.params.uid);
  if (!t || t.id === req.me.id || hidden(req.me, t)) { fail(res, 404, null, 'user-not-found'); return null; }
  return t;
}
app.get('/apiv1/conversation/:cur/:uid', auth, own, (req, res) => {
  const me = req.me, t = partner(req, res);
  if (!t) return;
  const c = conv(me.id, t.id, true), vis = visible(c, me.id), last = vis[vis.length - 1];
  res.json({ id: c.id, content: last ? last.content : '', timeAgo: last ? last.sentAt : 0, isReplied: !!last && last.senderId === me.id,
    isFavorited: me.favorites.includes(t.id), isDeleted: c.st[me.id].cleared > 0, isUnread: isUnread(c, me.id), isIgnored: c.st[me.id].ignored,
    privatePhotosButton: false, user: galleryUserJson(t, me), messages: vis.slice(-PAGE).reverse().map(msgJson), hasMore: vis.length > PAGE });
});
app.get('/apiv1/conversation/:cur/:uid/messages', auth, own, (req, res) => {
  const me = req.me, t = partner(req, res);
  if (!t) return;
  const c = conv(me.id, t.id, true), before = req.query.lastMessageId ? +req.query.lastMessageId : Infinity;
  const older = visible(c, me.id).filter((m) => m.id < before);
  res.json({ messages: older.slice(-PAGE).reverse().map(msgJson), hasMore: older.length > PAGE });
});
app.post('/apiv1/conversation/:cur/:uid/:action', auth, own, (req, res) => {
  const me = req.me, t = partner(req, res);
  if (!t) return;
  const c = conv(me.id, t.id, true), st = c.st[me.id];
  if (req.params.action === 'ignore') st.ignored = true;
  else if (req.params.action === 'remove') st.cleared = c.messages.length ? c.messages[c.messages.length - 1].id : 0;
  else if (req.params.action === 'read') for (const m of c.messages) { if (m.senderId === t.id) m.seen = true; }
  else return fail(res, 404, null, 'not-found');
  res.json({ id: c.id, action: req.params.action });
});
app.post('/apiv1/conversations/:cur/:uid/send', auth, own, (req, res) => {
  const me = req.me, t = partner(req, res);
  if (!t) return;
  const b = body(req), content = b.content == null ? '' : String(b.content);
  const atts = (b.attachmentIds || []).map((id) => attachments.get(+id)).filter((a) => a && a.owner === me.id).map((a) => ({ id: a.id, imgUrl: a.imgUrl }));
  if (!content.trim() && !atts.length) return fail(res, 400, null, 'empty-message');
  const c = conv(me.id, t.id, true), first = visible(c, t.id).length === 0;
  const m = { id: nextMsgId++, senderId: me.id, content, sentAt: now(), attachments: atts, seen: false };
  c.messages.push(m);
  const payload = { id: m.id, senderId: m.senderId, content: m.content, sentAt: m.sentAt, attachments: m.attachments };
  toListeners(me.id, `newMessage:${t.id}`, 'newMessage', payload);
  toListeners(t.id, `newMessage:${me.id}`, 'newMessage', payload);
  if (first && !c.st[t.id].ignored) toListeners(t.id, 'newConversation', 'newConversation', convItem(c, t));
  res.json(payload);
});

// ---- places
app.get('/places/predictions', (req, res) => {
  const q = String(req.query.s || '').trim().toLowerCase();
  res.json(q ? places.filter((p) => p.description.toLowerCase().includes(q)).map((p) => ({ description: p.description, place_id: p.place_id, types: p.types })) : []);
});
app.get('/places/details', (req, res) => {
  const p = placeById(req.query.placeId);
  if (!p) return fail(res, 404, 'unknown-place', 'no such place');
  const comps = isCountry(p) ? [] : [{ long_name: placeName(p), short_name: placeName(p), types: p.types }];
  comps.push({ long_name: p.country, short_name: p.countryCode, types: ['country', 'political'] });
  res.json({ formatted_address: p.description, place_id: p.place_id, address_components: comps,
    geometry: { viewport: { northeast: coord(p.ne), southwest: coord(p.sw) }, location: { lat: p.lat, lng: p.lng } } });
});

// ---- images
app.get('/uploads/:name', (req, res) => {
  const f = uploads.get(parseInt(req.params.name.replace(/\{type\}/g, ''), 10));
  if (!f) return res.sendStatus(404);
  res.type(f.mime).send(f.buf);
});

// ---------------------------------------------------------------- Facebook Graph stand-in
const fb = { id: '100000000000001', name: 'Fiona Facebook', email: 'fiona.fb@pelnodex.example', gender: 'female', birthday: '04/12/1994' };
const fbAlbums = [
  { id: '2000001', name: 'Profile Pictures', photos: ['3000001', '3000002'] },
  { id: '2000002', name: 'Travels', photos: ['3000003', '3000004', '3000005'] },
  { id: '2000003', name: 'Summer', photos: ['3000006', '3000007'] },
];
const FB_SIZES = [[960, 720], [480, 360], [130, 98]];
const fbTokens = new Set();
const fbImages = new Map();
const fbImage = (id, w, h) => {
  const k = `${id}_${w}x${h}`;
  if (!fbImages.has(k)) fbImages.set(k, png(w, h, colour(+id % 1000)));
  return fbImages.get(k);
};
const fbPhotoJson = (id) => ({ id, images: FB_SIZES.map(([w, h]) => ({ height: h, width: w, source: `http://${HOST}/fbimg/${id}_${w}x${h}.png` })) });
// Keeps id plus the asked-for fields.
const fields = (o, req) => (req.query.fields ? Object.fromEntries(Object.entries(o).filter(([k]) => k === 'id' || String(req.query.fields).split(',').includes(k))) : o);
function graphAuth(req, res, next) {
  if (!fbTokens.has(req.query.access_token)) return res.status(400).json({ error: { message: 'Invalid OAuth access token.', type: 'OAuthException', code: 190 } });
  next();
}
const graphMissing = (res) => res.status(400).json({ error: { message: 'Unsupported get request.', type: 'GraphMethodException', code: 100 } });

app.post('/graph/login', (req, res) => {
  const t = `EAA${hex(24)}`;
  fbTokens.add(t);
  res.json({ access_token: t, user_id: fb.id });
});
app.get('/graph/me', graphAuth, (req, res) => res.json(fields(fb, req)));
app.get('/graph/:uid/albums', graphAuth, (req, res) => {
  if (req.params.uid !== fb.id && req.params.uid !== 'me') return graphMissing(res);
  res.json({ data: fbAlbums.map((a) => fields({ id: a.id, name: a.name, count: a.photos.length, cover_photo: { id: a.photos[0] } }, req)) });
});
app.get('/graph/:albumId/photos', graphAuth, (req, res) => {
  const a = fbAlbums.find((x) => x.id === req.params.albumId);
  if (!a) return graphMissing(res);
  res.json({ data: a.photos.map((id) => fields(fbPhotoJson(id), req)) });
});
app.get('/graph/:id', graphAuth, (req, res) => {
  const id = req.params.id;
  if (id === fb.id) return res.json(fields(fb, req));
  if (!fbAlbums.some((a) => a.photos.includes(id))) return graphMissing(res);
  res.json(fields(fbPhotoJson(id), req));
});
app.get('/fbimg/:name', (req, res) => {
  const m = /^(\d+)_(\d+)x(\d+)\.png$/.exec(req.params.name);
  if (!m || !fbAlbums.some((a) => a.photos.includes(m[1])) || !FB_SIZES.some(([w, h]) => w === +m[2] && h === +m[3])) return res.sendStatus(404);
  res.type('image/png').send(fbImage(m[1], +m[2], +m[3]));
});

app.use('/apiv1', (req, res) => fail(res, 404, null, 'not-found'));

// ---------------------------------------------------------------- realtime (notes/conversations-socket.md section 5)
// Each socket keeps the events it listens to, as "eventType" or "eventType:converserId".
function toListeners(uid, key, event, payload) {
  for (const s of io.sockets.sockets.values()) if (s.data.uid === uid && s.data.subs.has(key)) s.emit(event, payload);
}
const asObject = (d) => {
  if (typeof d !== 'string') return d || {};
  try { return JSON.parse(d); } catch (e) { return {}; }
};
const subKey = (d) => (d.eventType ? (d.converserId != null ? `${d.eventType}:${d.converserId}` : d.eventType) : null);

io.use((socket, next) => {
  const u = [...users.values()].find((x) => x.rtmToken === socket.handshake.query.token);
  if (!u) return next(new Error('invalid token'));
  socket.data.uid = u.id;
  socket.data.subs = new Set();
  next();
});
io.on('connection', (socket) => {
  const uid = socket.data.uid;
  socket.on('startListening', (d) => { const k = subKey(asObject(d)); if (k) socket.data.subs.add(k); });
  socket.on('stopListening', (d) => { const k = subKey(asObject(d)); if (k) socket.data.subs.delete(k); });
  socket.on('typing', (d) => {
    const me = users.get(uid), t = users.get(+asObject(d).converserId);
    if (me && t && t.id !== uid && !hidden(me, t)) toListeners(t.id, `typing:${uid}`, 'typing', { converserId: uid, eventType: 'typing' });
  });
});

// ---------------------------------------------------------------- seed: other travellers to browse
(function seed() {
  const women = ['Anna', 'Maria', 'Sofia', 'Laura', 'Elena', 'Julia', 'Chloe', 'Emma', 'Lucia', 'Yuki', 'Ana', 'Olivia', 'Zoe', 'Nina', 'Ewa'];
  const men = ['Tom', 'Lucas', 'Marco', 'Pierre', 'Hans', 'Diego', 'Kenji', 'Pedro', 'Liam', 'Noah', 'Piotr', 'Nikos', 'Somchai', 'Jack', 'Ethan'];
  const eyes = prefs.eyes || ['Brown', 'Blue', 'Green'], hair = prefs.hair || ['Blond', 'Brown', 'Black'];
  const cities = places.filter((p) => !isCountry(p));
  const today = new Date();
  for (let i = 0; i < 30; i++) {
    const female = i % 2 === 0, name = female ? women[i / 2] : men[(i - 1) / 2], age = 19 + ((i * 7) % 45);
    const u = createUser({ name, email: `${name.toLowerCase()}@pelnodex.example`, pw: hash(SEED_PASSWORD), sex: female ? 'female' : 'male',
      bday: `${today.getFullYear() - age - 1}-${pad(1 + (i % 12))}-${pad(1 + (i % 28))}` });
    const home = cities[i % cities.length];
    Object.assign(u, { location: locOf(home), languageIds: [...new Set([1 + (Math.floor(i / 2) % 12), 1 + (i % 12), ...(i % 3 === 0 ? [1] : [])])],
      nationalityId: 1 + (i % Math.max(1, (prefs.nationalities || []).length || 10)), height: 150 + ((i * 7) % 45), weight: String(50 + ((i * 3) % 40)),
      eyes: eyes[i % eyes.length], hair: hair[(i * 2) % hair.length], aboutMe: `Hi, I'm ${name} from ${placeName(home)}.` });
    if (female ? i % 3 !== 2 : i % 4 === 1) u.verification.state = 'verified';
    if (i < 28) addPhoto(u, png(60, 80, colour(i)), 'image/png');
    if (i % 4 < 2) {
      let dest = places[(i + 5) % places.length];
      if (dest.place_id === home.place_id) dest = places[(i + 6) % places.length];
      const from = new Date(today.getTime() + ((i * 3) % 60 + 1) * 86400000), to = new Date(from.getTime() + 7 * 86400000);
      u.trips.push({ id: String(nextTripId++), loc: locOf(dest), from: ymd(from), to: ymd(to) });
    }
    if (i % 3 === 0) {
      const w = places[(i + 9) % places.length];
      u.wantsVisit.push({ locationId: w.place_id, countryCode: w.countryCode, type: w.types[0], name: w.description });
    }
  }
})();

server.listen(PORT, 'localhost', () => console.log(`stub server listening on ${PORT}`));
