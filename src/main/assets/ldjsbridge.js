(function () {
    if (window.LDJSBridge) {
        return;
    }
    var seq = 0;
    var callbacks = {};
    window.LDJSBridge = {
        desKey: '',
        appInfo: '',
        call: function (plugin, action, params, callback) {
            var id = 'cb' + (++seq);
            if (callback) {
                callbacks[id] = callback;
            }
            var args = params === undefined ? [] : [].concat(params);
            var frame = document.createElement('iframe');
            frame.style.display = 'none';
            frame.src = 'ldjsbridge://' + plugin + '/' + action + '?callbackId=' + id
                + '&params=' + encodeURIComponent(JSON.stringify(args));
            document.documentElement.appendChild(frame);
            setTimeout(function () {
                frame.parentNode.removeChild(frame);
            }, 0);
        },
        callbackFromNative: function (id, data) {
            var callback = callbacks[id];
            if (callback) {
                callback(data);
            }
        }
    };
})();
