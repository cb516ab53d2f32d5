// @briralio/yppcommon: the native plugins and view nodes that YPPCommonLibrary registers, for the
// dynamic pages that require them. A plugin is given the page's context and answers each method
// with a promise; a node makes a view of its type.
var doric = require('doric');

function plugin(name, methods) {
  return function (context) {
    var calls = {};
    methods.forEach(function (method) {
      calls[method] = function (args) { return context.callNative(name, method, args); };
    });
    return calls;
  };
}

function node(type) {
  return function (props) { return doric.view(type, props); };
}

module.exports = {
  mtMapi: plugin('mtMapi', ['get', 'post']),
  tracker: plugin('tracker', ['track']),
  router: plugin('router', ['open']),
  account: plugin('account', ['getUserInfo', 'isLogin', 'login', 'logout', 'addAccountListener', 'removeAccountListener']),
  hybridRequest: plugin('hybridRequest', ['request']),
  hybridBridge: plugin('hybridBridge', ['dispatch']),
  environment: plugin('environment', ['getEnv']),
  location: plugin('location', ['getLocation']),
  soraka: plugin('soraka', ['report']),
  album: plugin('album', ['saveToAlbum', 'open']),
  upload: plugin('upload', ['upload']),
  badgeManager: plugin('badgeManager', ['setBadgeNum']),
  downloader: plugin('downloader', ['preload']),
  gradientScroller: node('GradientScroller'),
  svga: node('SVGA'),
  scaleSlide: node('ScaleSlide'),
  webView: node('WebView'),
  jRichText: node('JRichText'),
  qrCodeImage: node('QRCodeImage')
};
