/*
 * Turns a message JSON into a pattern attachment using two lookup tables keyed by patternId, both
 * filled once in the private constructor of the single shared instance. The card table decides the
 * attachment class, and the data-class table decides whether patternData is turned into a typed
 * object. createAttachment copies the top-level fields onto a fresh model, then builds its
 * PatternModel from the "pattern" object when there is one. isPatternSupported checks only the
 * card table.
 */
package app.im.convert2;

import com.alibaba.fastjson.JSONObject;
import com.bx.baseim.model.DefaultPatternModel;
import com.bx.baseim.model.Pattern13Model;
import com.bx.baseim.model.Pattern17Model;
import com.bx.baseim.model.Pattern2Model;
import com.bx.baseim.model.Pattern3Model;
import com.bx.baseim.model.Pattern6Model;
import com.bx.baseim.model.Pattern11Model;
import com.bx.baseim.model.Pattern18Model;
import com.bx.baseim.model.Pattern19Model;
import com.bx.baseim.model.Pattern20Model;
import com.bx.baseim.model.Pattern23Model;
import com.bx.baseim.model.Pattern28Model;
import com.bx.baseim.model.Pattern30Model;
import com.bx.baseim.model.Pattern27Model;
import com.bx.baseim.model.Pattern31Model;
import com.bx.baseim.model.Pattern4Model;
import com.bx.baseim.model.Pattern5Model;
import com.bx.baseim.model.PatternModel;
import com.bx.baseim.model.TypeDataPatternModel;
import com.bx.baseim.model.UIPattern11Model;
import com.bx.baseim.model.UIPattern13Model;
import com.bx.baseim.model.UIPattern17Model;
import com.bx.baseim.model.UIPattern18Model;
import com.bx.baseim.model.UIPattern19Model;
import com.bx.baseim.model.UIPattern20Model;
import com.bx.baseim.model.UIPattern21Model;
import com.bx.baseim.model.UIPattern22Model;
import com.bx.baseim.model.UIPattern23Model;
import com.bx.baseim.model.UIPattern24Model;
import com.bx.baseim.model.UIPattern26Model;
import com.bx.baseim.model.UIPattern27Model;
import com.bx.baseim.model.UIPattern28Model;
import com.bx.baseim.model.UIPattern2Model;
import com.bx.baseim.model.UIPattern30Model;
import com.bx.baseim.model.UIPattern31Model;
import com.bx.baseim.model.UIPattern3Model;
import com.bx.baseim.model.UIPattern4Model;
import com.bx.baseim.model.UIPattern5Model;
import com.bx.baseim.model.UIPattern6Model;
import com.velvatra.imservice.attchment.MsgAttachment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import logging.Logger2;

/**
 * Builds the attachment of a pattern message from its JSON: the card class of its patternId (a
 * DefaultPatternModel for an id this app has no card for), with patternData read into the card's
 * data class where it has one.
 */
public class AttachmentFactory {

    private static final AttachmentFactory INSTANCE = new AttachmentFactory();

    /**
     * Each lookup calls the supplier, so every attachment gets its own new model and none share a
     * card instance.
     */
    private final Map<Integer, Supplier<TypeDataPatternModel>> cards = new HashMap<>();
    /**
     * Ids 21, 22, 24 and 26 have a card but no entry here, so their patternData is left as it was
     * parsed.
     */
    private final Map<Integer, Class<?>> dataClasses = new HashMap<>();

    public static AttachmentFactory getInstance() {
        return INSTANCE;
    }

    /**
     * A new pattern needs a card entry here to get its own class. Without a data-class entry as
     * well, its patternData stays untyped.
     */
    private AttachmentFactory() {
        cards.put(2, UIPattern2Model::new);
        cards.put(3, UIPattern3Model::new);
        cards.put(4, UIPattern4Model::new);
        cards.put(5, UIPattern5Model::new);
        cards.put(6, UIPattern6Model::new);
        cards.put(11, UIPattern11Model::new);
        cards.put(13, UIPattern13Model::new);
        cards.put(17, UIPattern17Model::new);
        cards.put(18, UIPattern18Model::new);
        cards.put(19, UIPattern19Model::new);
        cards.put(20, UIPattern20Model::new);
        cards.put(21, UIPattern21Model::new);
        cards.put(22, UIPattern22Model::new);
        cards.put(23, UIPattern23Model::new);
        cards.put(24, UIPattern24Model::new);
        cards.put(26, UIPattern26Model::new);
        cards.put(27, UIPattern27Model::new);
        cards.put(28, UIPattern28Model::new);
        cards.put(30, UIPattern30Model::new);
        cards.put(31, UIPattern31Model::new);
        dataClasses.put(2, Pattern2Model.class);
        dataClasses.put(3, Pattern3Model.class);
        dataClasses.put(4, Pattern4Model.class);
        dataClasses.put(5, Pattern5Model.class);
        dataClasses.put(6, Pattern6Model.class);
        dataClasses.put(11, Pattern11Model.class);
        dataClasses.put(13, Pattern13Model.class);
        dataClasses.put(17, Pattern17Model.class);
        dataClasses.put(18, Pattern18Model.class);
        dataClasses.put(19, Pattern19Model.class);
        dataClasses.put(20, Pattern20Model.class);
        dataClasses.put(23, Pattern23Model.class);
        dataClasses.put(27, Pattern27Model.class);
        dataClasses.put(28, Pattern28Model.class);
        dataClasses.put(30, Pattern30Model.class);
        dataClasses.put(31, Pattern31Model.class);
    }

    /**
     * Example: 21 gives true even though it has no data class, and 7 gives false.
     */
    public boolean isPatternSupported(int patternId) {
        return cards.containsKey(patternId);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public MsgAttachment createAttachment(JSONObject json) {
        // A null JSON gives null rather than a DefaultPatternModel.
        if (json == null) {
            return null;
        }
        JSONObject pattern = json.getJSONObject("pattern");
        // A missing "pattern" object, or a missing patternId, gives 0, which has no card and so
        // falls back to DefaultPatternModel.
        int patternId = pattern == null ? 0 : pattern.getIntValue("patternId");
        Supplier<TypeDataPatternModel> card = cards.get(patternId);
        // Example: patternId 24 gives a UIPattern24Model, and patternId 7 gives a
        // DefaultPatternModel.
        TypeDataPatternModel model = card != null ? card.get() : new DefaultPatternModel();
        model.type = json.getString("type");
        model.msgSource = json.getIntValue("msgSource");
        // The top-level "data" is stored as parsed and is never converted.
        model.data = json.get("data");
        model.updatedMsgId = json.getString("updatedMsgId");
        // Without a "pattern" object, model.pattern is not set here.
        if (pattern != null) {
            PatternModel patternModel = new PatternModel();
            patternModel.patternId = patternId;
            patternModel.msg = pattern.getString("msg");
            patternModel.fromMsg = pattern.getString("fromMsg");
            Object data = pattern.get("patternData");
            Class<?> dataClass = dataClasses.get(patternId);
            // Only a JSONObject whose id has a data class is converted. Arrays, strings, numbers
            // and ids without a data class pass through unchanged.
            if (data instanceof JSONObject && dataClass != null) {
                try {
                    data = ((JSONObject) data).toJavaObject(dataClass);
                } catch (Exception e) {
                    // When conversion throws, the error is logged and the raw JSONObject is kept,
                    // so readers of patternData may get either the typed class or a JSONObject.
                    Logger2.logError("AttachmentFactory patternData " + patternId + " unreadable: " + e.getMessage());
                }
            }
            patternModel.patternData = data;
            model.pattern = patternModel;
        }
        return model;
    }
}
