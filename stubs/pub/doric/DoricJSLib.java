/*
 * A script library the engine evaluates once: it keeps the panel, views and pending promises
 * inside one closure and reaches Java only through __native. __doric_run executes the bundle so
 * that it can register an Entry, then __doric_start builds the last registered panel and sends its
 * first tree. Later set, addChild or removeChild calls ask for a render through post, at most one
 * pending at a time, until __doric_render clears the flag. Function props travel as string ids
 * kept in funcs, and callNative promises wait under ids in callbacks. __doric_destroy clears both,
 * so calls that arrive afterwards find nothing.
 */
package pub.doric;

/*
 * Stand-in for the dynamic-page engine (doric), which is not served: the doric JS library a
 * bundle requires ("doric"), in ES5 for Rhino. A bundle is a CommonJS module; it registers its
 * panel with doric.Entry(PanelClass); the panel's build(root) lays out views (vlayout, hlayout,
 * stack, text, image, input, view(type, props)); a property set on a view re-renders the page; a
 * function property (onClick...) is called back from the native side; context.callNative(plugin,
 * method, args) calls a native plugin and answers with a promise.
 */
final class DoricJSLib {
    private DoricJSLib() {
    }

    static final String SOURCE = """
(function (global) {
  var nat = global.__native;
  var modules = {};
  var entries = [];
  var callbacks = {}, cbSeq = 0;
  var funcs = {}, fnSeq = 0;
  var viewSeq = 0;
  var renderPending = false;
  var panel = null;

  function P(executor) {
    var self = this;
    self.state = 0; self.value = undefined; self.handlers = [];
    function settle(state, value) {
      if (self.state) return;
      self.state = state; self.value = value;
      var hs = self.handlers; self.handlers = [];
      for (var i = 0; i < hs.length; i++) hs[i]();
    }
    function resolve(v) {
      if (v && typeof v.then === 'function') { v.then(function (x) { settle(1, x); }, function (e) { settle(2, e); }); }
      else settle(1, v);
    }
    try { executor(resolve, function (e) { settle(2, e); }); } catch (e) { settle(2, e); }
  }
  P.prototype.then = function (onOk, onErr) {
    var self = this;
    return new P(function (resolve, reject) {
      function run() {
        var cb = self.state === 1 ? onOk : onErr;
        if (typeof cb !== 'function') { (self.state === 1 ? resolve : reject)(self.value); return; }
        try { resolve(cb(self.value)); } catch (e) { reject(e); }
      }
      if (self.state) run(); else self.handlers.push(run);
    });
  };
  P.prototype['catch'] = function (onErr) { return this.then(undefined, onErr); };
  P.resolve = function (v) { return new P(function (r) { r(v); }); };
  P.reject = function (e) { return new P(function (r, j) { j(e); }); };
  if (typeof global.Promise === 'undefined') global.Promise = P;

  var Color = {
    parse: function (s) {
      var h = String(s).replace('#', '');
      if (h.length === 6) h = 'ff' + h;
      return parseInt(h, 16);
    },
    BLACK: 0xff000000, WHITE: 0xffffffff, RED: 0xffff0000, GREEN: 0xff00ff00,
    BLUE: 0xff0000ff, GRAY: 0xff888888, TRANSPARENT: 0
  };
  var LayoutSpec = { JUST: 0, FIT: 1, MOST: 2 };
  var PROPS = ['text', 'textSize', 'textColor', 'textAlignment', 'maxLines', 'backgroundColor',
    'imageUrl', 'imageBase64', 'scaleType', 'width', 'height', 'layoutConfig', 'padding', 'corners',
    'hidden', 'alpha', 'onClick', 'space', 'gravity', 'hintText', 'onTextChange'];

  function scheduleRender() {
    if (!panel || renderPending) return;
    renderPending = true;
    nat.post('render');
  }

  function View(type, props) {
    this.viewId = String(++viewSeq);
    this.viewType = type;
    this.props = {};
    this.children = null;
    if (props) { for (var k in props) { if (props.hasOwnProperty(k)) this.props[k] = props[k]; } }
  }
  View.prototype.set = function (k, v) { this.props[k] = v; scheduleRender(); return this; };
  View.prototype.get = function (k) { return this.props[k]; };
  View.prototype.apply = function (props) { for (var k in props) { if (props.hasOwnProperty(k)) this.set(k, props[k]); } return this; };
  View.prototype['in'] = function (group) { group.addChild(this); return this; };
  PROPS.forEach(function (k) {
    Object.defineProperty(View.prototype, k, {
      get: function () { return this.props[k]; },
      set: function (v) { this.set(k, v); },
      configurable: true
    });
  });

  function Group(type, props) { View.call(this, type, props); this.children = []; }
  Group.prototype = Object.create(View.prototype);
  Group.prototype.constructor = Group;
  Group.prototype.addChild = function (v) { this.children.push(v); scheduleRender(); return this; };
  Group.prototype.removeChild = function (v) {
    var i = this.children.indexOf(v);
    if (i >= 0) { this.children.splice(i, 1); scheduleRender(); }
    return this;
  };
  Group.prototype.removeAllChildren = function () { this.children = []; scheduleRender(); return this; };

  function group(type, children, props) {
    var g = new Group(type, props);
    (children || []).forEach(function (c) { g.children.push(c); });
    return g;
  }

  function fnId(f) {
    if (!f.__doricFuncId) f.__doricFuncId = String(++fnSeq);
    funcs[f.__doricFuncId] = f;
    return f.__doricFuncId;
  }

  function serialize(v) {
    var props = {};
    for (var k in v.props) {
      if (!v.props.hasOwnProperty(k)) continue;
      var p = v.props[k];
      props[k] = typeof p === 'function' ? fnId(p) : p;
    }
    var node = { id: v.viewId, type: v.viewType, props: props };
    if (v.children) node.children = v.children.map(serialize);
    return node;
  }

  function callNative(plugin, method, args) {
    return new P(function (resolve, reject) {
      var id = String(++cbSeq);
      callbacks[id] = { resolve: resolve, reject: reject };
      nat.callNative(String(plugin), String(method), JSON.stringify(args === undefined ? null : args), id);
    });
  }

  var context = {
    callNative: callNative,
    log: function () { nat.log(Array.prototype.join.call(arguments, ' ')); }
  };

  function Panel() {}
  Panel.prototype.getRootView = function () { return this.root; };
  Panel.prototype.getInitData = function () { return this.__data__; };

  var doric = {
    Panel: Panel, View: View, Group: Group, Color: Color, LayoutSpec: LayoutSpec, Promise: P,
    Entry: function (clz) { entries.push(clz); return clz; },
    vlayout: function (children, props) { return group('VLayout', children, props); },
    hlayout: function (children, props) { return group('HLayout', children, props); },
    stack: function (children, props) { return group('Stack', children, props); },
    text: function (props) { return new View('Text', props); },
    image: function (props) { return new View('Image', props); },
    input: function (props) { return new View('Input', props); },
    view: function (type, props) { return new View(type, props); },
    modal: function (ctx) { return { toast: function (msg) { return ctx.callNative('modal', 'toast', { msg: msg }); } }; },
    navigator: function (ctx) { return { push: function (url) { return ctx.callNative('router', 'open', { url: url }); } }; },
    log: context.log
  };

  global.setTimeout = function (f, ms) { var id = fnId(f); nat.setTimeout(id, ms || 0); return id; };

  global.require = function (name) {
    if (name === 'doric') return doric;
    if (modules[name]) return modules[name].exports;
    var src = nat.acquireBundle(String(name));
    if (src == null) throw new Error('module not found: ' + name);
    var module = { exports: {} };
    modules[name] = module;
    new Function('module', 'exports', 'require', String(src))(module, module.exports, global.require);
    return module.exports;
  };

  global.__doric_run = function (src) {
    var module = { exports: {} };
    new Function('module', 'exports', 'require', 'doric', String(src))(module, module.exports, global.require, doric);
  };

  global.__doric_start = function (extraJson) {
    var clz = entries[entries.length - 1];
    if (!clz) throw new Error('the bundle registers no Entry');
    panel = new clz();
    panel.context = context;
    panel.__data__ = extraJson ? JSON.parse(extraJson) : null;
    panel.root = new Group('Root', {});
    panel.root.viewId = '0';
    if (panel.onCreate) panel.onCreate();
    panel.build(panel.root);
    if (panel.onShow) panel.onShow();
    renderPending = false;
    nat.render(JSON.stringify(serialize(panel.root)));
  };

  global.__doric_render = function () {
    renderPending = false;
    if (panel) nat.render(JSON.stringify(serialize(panel.root)));
  };

  global.__doric_invoke = function (id, argsJson) {
    var f = funcs[id];
    if (!f) return 'null';
    var r = f.apply(undefined, JSON.parse(argsJson));
    return JSON.stringify(r === undefined ? null : r);
  };

  global.__doric_callback = function (id, ok, argsJson) {
    var c = callbacks[id];
    if (!c) return;
    delete callbacks[id];
    var args = JSON.parse(argsJson);
    (ok ? c.resolve : c.reject)(args.length > 1 ? args : args[0]);
  };

  global.__doric_destroy = function () {
    if (panel && panel.onDestroy) panel.onDestroy();
    panel = null;
    funcs = {};
    callbacks = {};
  };
})(this);
""";
}
