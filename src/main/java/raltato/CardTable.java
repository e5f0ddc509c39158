/*
 * Builds a card-table node from five stacked layers and keeps them in step with one
 * EscobaStateMachine. Each variable has a numbered slot counted back from VCNT$, and the generic
 * get$, set$, varChangeBits$ and applyDefaults$ switches route by that slot. applyDefaults$
 * creates the banner and the layers, and userInit$ stacks them into content. New state arrives
 * through setState, applyState or applyAction, and each hands it to every layer that exists. The
 * CardController methods and the scoreboard handlers in invoke$ turn user moves into actions
 * through tryApplyAction, and no action takes effect until setCallback has supplied a callback.
 */
package raltato;

import base.game.Player;
import base.game.TablePlayer;
import base.game.escoba.CardPointer;
import base.game.escoba.EscobaAction;
import base.game.escoba.EscobaStateMachine;
import base.ui.IResourceContext;

import com.nkdata.util.Serializer;
import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

import poker.StockItem;

import raltato.gui.java.ICardTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.lang.FX;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.layout.LayoutInfo;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

@Public
public final class CardTable extends BaseNode implements FXObject, CardController, ICardTable {
    /**
     * Total variable count of this class, including BaseNode's. It stays -1 until realContentSize$
     * first computes it; after that every slot switch subtracts it from the slot number.
     */
    private static int VCNT$ = -1;
    /**
     * Absolute slot numbers of id, resources and cardsPreloaded, fixed by realContentSize$. The
     * other six slots of this class are only addressed relative to VCNT$.
     */
    public static int VOFF$id;
    public static int VOFF$resources;
    private static int VOFF$cardsPreloaded;

    /**
     * Per-variable flag words for the nine slots, in slot order. varChangeBits$ rewrites them for
     * the runtime. The setters and updateBits helpers work on their low three bits and on the 0x10
     * and 0x200 bits.
     */
    private short id$bits = 1;
    private short resources$bits = 65;
    private short getReadyBanner$bits = 513;
    private short tableLayer$bits = 513;
    private short fieldMarkLayer$bits = 513;
    private short controlsLayer$bits = 513;
    private short cardLayoutLayer$bits = 513;
    private short popupLayer$bits = 513;
    private short cardsPreloaded$bits = 129;

    @PublicInitable
    @ScriptPrivate
    @SourceName("id")
    private String id = "";
    /**
     * Resource context. Each change made through set$resources, and the default applied by
     * applyDefaults$, is forwarded to ImageLoader.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("resources")
    private IResourceContext resources;
    /**
     * Banner size in pixels. It sizes both the rounded background and the label layout, and it is
     * used to centre the banner on the stage.
     */
    @Def
    @ScriptPrivate
    @SourceName("BAN_WIDTH")
    private int banWidth = 400;
    @Def
    @ScriptPrivate
    @SourceName("BAN_HEIGHT")
    private int banHeight = 200;
    /**
     * Overlay toggled by showGetReadyBanner. It is built by applyDefaults$ and placed in
     * popupLayer above the player info popup.
     */
    @Def
    @ScriptPrivate
    @SourceName("getReadyBanner")
    private Group getReadyBanner;
    /**
     * This and the following layers are created by applyDefaults$ and stacked by userInit$. Any of
     * them may still be null, so every method below checks each one before use.
     */
    @Def
    @ScriptPrivate
    @SourceName("tableLayer")
    private RaltatoTable tableLayer;
    @Def
    @ScriptPrivate
    @SourceName("fieldMarkLayer")
    private FieldMarkLayer fieldMarkLayer;
    @Def
    @ScriptPrivate
    @SourceName("controlsLayer")
    private RaltatoScoreboard controlsLayer;
    @Def
    @ScriptPrivate
    @SourceName("cardLayoutLayer")
    private CardDragContainer cardLayoutLayer;
    @Def
    @ScriptPrivate
    @SourceName("popupLayer")
    private Group popupLayer;
    /**
     * Current game state read by all input handlers. Only setState, applyState and a successful
     * applyAction replace it.
     */
    @ScriptPrivate
    @SourceName("state")
    private EscobaStateMachine state;
    /**
     * Receives each action applied through tryApplyAction. While it is null, user input produces
     * no actions.
     */
    @ScriptPrivate
    @SourceName("callback")
    private ICardTable.Callback callback;
    /**
     * The card images loaded by the last applyDefaults$ case. It starts as the shared empty
     * sequence.
     */
    @Def
    @Public
    @SourceName("cardsPreloaded")
    private Sequence<? extends Image> cardsPreloaded = (Sequence) TypeInfo.getTypeInfo().emptySequence;

    /**
     * These are set once, by the first constructor call, from BaseNode's counts, and each pair
     * gets the same value. fcnt$ numbers the three handlers of invoke$. Numbers from the mixin
     * bases upward that the switches don't handle go to CardControllerMixin.
     */
    private static int cnt$ = -1;
    private static int mixinVarBase$;
    private static int fcnt$ = -1;
    private static int mixinFunctionBase$;

    /**
     * Init maps are built on first use by FXBase.makeInitMap$ and cached for all instances. In
     * applyDefaults$ the switch treats map value k as the k-th offset in the list given when the
     * map was made. Any other value falls through to the child's own applyDefaults$.
     */
    private static short[] rectangleInitMap$;
    private static short[] layoutInfoInitMap$;
    private static short[] fontInitMap$;
    private static short[] labelInitMap$;
    private static short[] groupInitMap$;
    private static short[] controlsInitMap$;

    /**
     * Computes the slot layout once, with nine slots following BaseNode's. For example, if
     * BaseNode.VCNT$() returned 30, VCNT$ would be 39, id 30, resources 31 and cardsPreloaded 38.
     * Slot numbers 30 to 38 would then reach the switches below as -9 to -1.
     */
    public static int realContentSize$() {
        if (VCNT$ == -1) {
            int count = BaseNode.VCNT$() + 9;
            VCNT$ = count;
            VOFF$id = count - 9;
            VOFF$resources = count - 8;
            VOFF$cardsPreloaded = count - 1;
            idOffset = VOFF$id;
            resourcesOffset = VOFF$resources;
        }
        return VCNT$;
    }

    // gui/Main calls the var count, the offsets of id and resources and their setters by these names
    public static int idOffset;
    public static int resourcesOffset;

    public static int realContentSize() {
        return realContentSize$();
    }

    /**
     * Plain-named wrappers that run the full set$ logic, including dependent notification.
     */
    public final String setId(String id) {
        return set$id(id);
    }

    public final IResourceContext setResources(IResourceContext resources) {
        return set$resources(resources);
    }

    @Override
    public final int count$() {
        return realContentSize$();
    }

    /**
     * Writes id with change notification. When bit 0x200 is set, restrictSet$ is consulted first.
     * The write and its notifications happen when the value differs by Checks.equals or when bit
     * 0x10 was not yet set, so the first assignment notifies even if it repeats the current value.
     * Either way, the low three bits end at 1.
     */
    public final String set$id(String id) {
        if ((this.id$bits & 0x200) != 0) {
            restrictSet$(this.id$bits);
        }
        String oldId = this.id;
        short oldBits = this.id$bits;
        this.id$bits |= 0x18;
        if (!Checks.equals(oldId, id) || (oldBits & 0x10) == 0) {
            // The two updateBits calls bracket the write, so dependents get one notification
            // before the field changes and one after, each subject to the check in id$updateBits.
            id$updateBits(97);
            this.id = id;
            id$updateBits(94);
        }
        this.id$bits = (short) (this.id$bits & ~7 | 1);
        return this.id;
    }

    /**
     * Advances the low three bits only when every one of them is also set in flags, then notifies
     * with bits 0x22 removed. Starting from low bits 1, flags 97 passes (97 & 1 = 1), the low bits
     * become 97 >> 4 = 6 and dependents get 65. Then flags 94 passes (94 & 6 = 6), the low bits
     * become 5 and dependents get 92.
     */
    private void id$updateBits(int flags) {
        int validBits = id$bits & 7;
        if ((validBits & flags) == validBits) {
            id$bits = (short) (id$bits & ~7 | flags >> 4);
            notifyDependents$(VOFF$id, flags & ~0x22);
        }
    }

    /**
     * Same protocol as set$id, but it compares by reference, so a distinct context object always
     * counts as a change. After the write it hands the new context to ImageLoader.
     */
    public final IResourceContext set$resources(IResourceContext resources) {
        if ((this.resources$bits & 0x200) != 0) {
            restrictSet$(this.resources$bits);
        }
        IResourceContext oldResources = this.resources;
        short oldBits = this.resources$bits;
        this.resources$bits |= 0x18;
        if (oldResources != resources || (oldBits & 0x10) == 0) {
            resources$updateBits(97);
            this.resources = resources;
            resources$updateBits(94);
            onResourcesReplace();
        }
        this.resources$bits = (short) (this.resources$bits & ~7 | 1);
        return this.resources;
    }

    private void resources$updateBits(int flags) {
        int validBits = resources$bits & 7;
        if ((validBits & flags) == validBits) {
            resources$bits = (short) (resources$bits & ~7 | flags >> 4);
            notifyDependents$(VOFF$resources, flags & ~0x22);
        }
    }

    private void onResourcesReplace() {
        ImageLoader.setResources(resources);
    }

    /**
     * Backs both size$ and the lazy check in get$.
     */
    private int size$cardsPreloaded() {
        return cardsPreloaded.size();
    }

    @Override
    public final void applyDefaults$(int varNum) {
        // Only acts when varTestBits$ passes for mask 56 and value 8. Slots are matched relative
        // to VCNT$, so -8 is resources and -1 is cardsPreloaded, and anything else goes to
        // BaseNode.
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum - VCNT$) {
                case -8:
                    {
                        // Resources gets no built value here. This case only adjusts its flags and
                        // still pushes the current, possibly null, context to ImageLoader.
                        resources$bits = (short) (resources$bits & ~0x18 | 0x10);
                        onResourcesReplace();
                        return;
                    }
                case -7:
                    {
                        // Builds the banner: a translucent rounded rectangle with a centred yellow
                        // bold label drawn on top, since the label is added to content second.
                        Group banner = new Group(true);
                        banner.initVars$();
                        ObjectArraySequence bannerContent = new ObjectArraySequence(2, TypeInfo.getTypeInfo());

                        Rectangle background = new Rectangle(true);
                        background.initVars$();
                        // Each child follows the same steps: mark the explicitly set variables,
                        // visit every slot, set the listed ones and default the rest, then call
                        // complete$.
                        background.varChangeBits$(Rectangle.VOFF$width, -1, 8);
                        background.varChangeBits$(Rectangle.VOFF$height, -1, 8);
                        background.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
                        background.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
                        background.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        int rectangleCount = background.count$();
                        short[] rectangleMap = rectangleInitMap$ == null
                                ? (rectangleInitMap$ = FXBase.makeInitMap$(Rectangle.VCNT$(),
                                new int[]{Rectangle.VOFF$width, Rectangle.VOFF$height, Rectangle.VOFF$arcHeight,
                                Rectangle.VOFF$arcWidth, Rectangle.VOFF$fill})) : rectangleInitMap$;
                        for (int index = 0; index < rectangleCount; index++) {
                            background.varChangeBits$(index, 0, 8);
                            switch (rectangleMap[index]) {
                                case 1:
                                    background.set$width(banWidth);
                                    break;
                                case 2:
                                    background.set$height(banHeight);
                                    break;
                                case 3:
                                    background.set$arcHeight(40.0F);
                                    break;
                                case 4:
                                    background.set$arcWidth(40.0F);
                                    break;
                                case 5:
                                    // Black at 0.8 opacity, so the table stays partly visible
                                    // under the banner.
                                    background.set$fill(Color.rgb(0, 0, 0, 0.8F));
                                    break;
                                default:
                                    background.applyDefaults$(index);
                                    break;
                            }
                        }
                        background.complete$();
                        bannerContent.add(background);

                        Label label = new Label(true);
                        label.initVars$();
                        LayoutInfo layoutInfo = new LayoutInfo(true);
                        layoutInfo.initVars$();
                        layoutInfo.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        layoutInfo.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        int layoutInfoCount = layoutInfo.count$();
                        short[] layoutInfoMap = layoutInfoInitMap$ == null
                                ? (layoutInfoInitMap$ = FXBase.makeInitMap$(LayoutInfo.VCNT$(),
                                new int[]{LayoutInfo.VOFF$width, LayoutInfo.VOFF$height})) : layoutInfoInitMap$;
                        for (int index = 0; index < layoutInfoCount; index++) {
                            layoutInfo.varChangeBits$(index, 0, 8);
                            switch (layoutInfoMap[index]) {
                                case 1:
                                    // The label box matches the background, so centring the text
                                    // with HPos and VPos CENTER centres it on the rectangle.
                                    layoutInfo.set$width(banWidth);
                                    break;
                                case 2:
                                    layoutInfo.set$height(banHeight);
                                    break;
                                default:
                                    layoutInfo.applyDefaults$(index);
                                    break;
                            }
                        }
                        layoutInfo.complete$();

                        Font font = new Font(true);
                        font.initVars$();
                        font.varChangeBits$(Font.VOFF$size, -1, 8);
                        font.varChangeBits$(Font.VOFF$embolden, -1, 8);
                        int fontCount = font.count$();
                        short[] fontMap = fontInitMap$ == null
                                ? (fontInitMap$ = FXBase.makeInitMap$(Font.VCNT$(),
                                new int[]{Font.VOFF$size, Font.VOFF$embolden})) : fontInitMap$;
                        for (int index = 0; index < fontCount; index++) {
                            font.varChangeBits$(index, 0, 8);
                            switch (fontMap[index]) {
                                case 1:
                                    font.set$size(36.0F);
                                    break;
                                case 2:
                                    font.set$embolden(true);
                                    break;
                                default:
                                    font.applyDefaults$(index);
                                    break;
                            }
                        }
                        font.complete$();

                        label.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        label.varChangeBits$(label.getVOFF$hpos(), -1, 8);
                        label.varChangeBits$(label.getVOFF$vpos(), -1, 8);
                        label.varChangeBits$(label.getVOFF$font(), -1, 8);
                        label.varChangeBits$(Label.VOFF$textFill, -1, 8);
                        label.varChangeBits$(label.getVOFF$text(), -1, 8);
                        int labelCount = label.count$();
                        short[] labelMap = labelInitMap$ == null
                                ? (labelInitMap$ = FXBase.makeInitMap$(Label.VCNT$(),
                                new int[]{Label.VOFF$layoutInfo, Label.VOFF$hpos, Label.VOFF$vpos, Label.VOFF$font,
                                Label.VOFF$textFill, Label.VOFF$text})) : labelInitMap$;
                        for (int index = 0; index < labelCount; index++) {
                            label.varChangeBits$(index, 0, 8);
                            switch (labelMap[index]) {
                                case 1:
                                    label.set$layoutInfo(layoutInfo);
                                    break;
                                case 2:
                                    label.set$hpos(HPos.CENTER);
                                    break;
                                case 3:
                                    label.set$vpos(VPos.CENTER);
                                    break;
                                case 4:
                                    label.set$font(font);
                                    break;
                                case 5:
                                    label.set$textFill(Color.get$YELLOW());
                                    break;
                                case 6:
                                    // The text is read from ImageLoader's resources when the
                                    // banner is built. The resources slot precedes this one, so
                                    // its value has already been handed over by then. Without a
                                    // context the label stays empty, and this class never sets its
                                    // text again.
                                    label.set$text(ImageLoader.getResources() != null
                                            ? ImageLoader.getResources().msg("GetReady", new Object[0]) : "");
                                    break;
                                default:
                                    label.applyDefaults$(index);
                                    break;
                            }
                        }
                        label.complete$();
                        bannerContent.add(label);

                        banner.varChangeBits$(Node.VOFF$translateX, -1, 8);
                        banner.varChangeBits$(Node.VOFF$translateY, -1, 8);
                        banner.varChangeBits$(Group.VOFF$content, -1, 136);
                        int groupCount = banner.count$();
                        short[] groupMap = groupInitMap$ == null
                                ? (groupInitMap$ = FXBase.makeInitMap$(Group.VCNT$(),
                                new int[]{Group.VOFF$translateX, Group.VOFF$translateY, Group.VOFF$content})) : groupInitMap$;
                        for (int index = 0; index < groupCount; index++) {
                            banner.varChangeBits$(index, 0, 8);
                            switch (groupMap[index]) {
                                case 1:
                                    // Centres the banner on the stage. With a stage width of 1000
                                    // it sits at x = (1000 - 400) / 2 = 300.
                                    banner.set$translateX((GameLayout.getStageWidth() - banWidth) / 2.0F);
                                    break;
                                case 2:
                                    banner.set$translateY((GameLayout.getStageHeight() - banHeight) / 2.0F);
                                    break;
                                case 3:
                                    Sequences.set(banner, Group.VOFF$content, (Sequence) bannerContent);
                                    break;
                                default:
                                    banner.applyDefaults$(index);
                                    break;
                            }
                        }
                        banner.complete$();
                        getReadyBanner = banner;
                        return;
                    }
                case -6:
                    {
                        // Table layer. Its mouse-click handler is function number fcnt$, which
                        // invoke$ maps to case 0.
                        RaltatoTable table = new RaltatoTable(true);
                        table.initVars$();
                        table.varChangeBits$(Node.VOFF$onMouseClicked, -1, 8);
                        int tableCount = table.count$();
                        int onMouseClickedOffset = Node.VOFF$onMouseClicked;
                        for (int index = 0; index < tableCount; index++) {
                            table.varChangeBits$(index, 0, 8);
                            if (index == onMouseClickedOffset) {
                                table.set$onMouseClicked(new Function1(this, fcnt$));
                            } else {
                                table.applyDefaults$(index);
                            }
                        }
                        table.complete$();
                        tableLayer = table;
                        return;
                    }
                case -5:
                    // Built with the plain constructor, unlike the other layers.
                    fieldMarkLayer = new FieldMarkLayer();
                    return;
                case -4:
                    {
                        // Scoreboard whose onReady and onEndShowCards handlers are functions fcnt$
                        // + 1 and fcnt$ + 2 in invoke$. It shares the table's balloons, so the
                        // table slot must already be filled; otherwise it gets null balloons.
                        RaltatoScoreboard scoreboard = new RaltatoScoreboard(true);
                        scoreboard.initVars$();
                        scoreboard.varChangeBits$(RaltatoScoreboard.VOFF$onReady, -1, 8);
                        scoreboard.varChangeBits$(RaltatoScoreboard.VOFF$onEndShowCards, -1, 8);
                        scoreboard.varChangeBits$(RaltatoScoreboard.VOFF$balloons, -1, 8);
                        int scoreboardCount = scoreboard.count$();
                        short[] controlsMap = controlsInitMap$ == null
                                ? (controlsInitMap$ = FXBase.makeInitMap$(RaltatoScoreboard.VCNT$(),
                                new int[]{RaltatoScoreboard.VOFF$onReady, RaltatoScoreboard.VOFF$onEndShowCards,
                                RaltatoScoreboard.VOFF$balloons})) : controlsInitMap$;
                        for (int index = 0; index < scoreboardCount; index++) {
                            scoreboard.varChangeBits$(index, 0, 8);
                            switch (controlsMap[index]) {
                                case 1:
                                    scoreboard.set$onReady(new Function0<Void>(this, fcnt$ + 1));
                                    break;
                                case 2:
                                    scoreboard.set$onEndShowCards(new Function0(this, fcnt$ + 2));
                                    break;
                                case 3:
                                    scoreboard.set$balloons(tableLayer != null ? tableLayer.get$plBalloons() : null);
                                    break;
                                default:
                                    scoreboard.applyDefaults$(index);
                                    break;
                            }
                        }
                        scoreboard.complete$();
                        controlsLayer = scoreboard;
                        return;
                    }
                case -3:
                    {
                        // Card layer, given this table as its controller. CardController is the
                        // interface this class implements through matches, addCard and removeCard.
                        CardDragContainer container = new CardDragContainer(true);
                        container.initVars$();
                        container.varChangeBits$(CardDragContainer.VOFF$controller, -1, 8);
                        int containerCount = container.count$();
                        int controllerOffset = CardDragContainer.VOFF$controller;
                        for (int index = 0; index < containerCount; index++) {
                            container.varChangeBits$(index, 0, 8);
                            if (index == controllerOffset) {
                                container.set$controller(this);
                            } else {
                                container.applyDefaults$(index);
                            }
                        }
                        container.complete$();
                        cardLayoutLayer = container;
                        return;
                    }
                case -2:
                    {
                        // Popup group with the table's player info popup under the banner. Both
                        // are read at this point, so they must already exist; a missing table puts
                        // a null entry into content.
                        Group popups = new Group(true);
                        popups.initVars$();
                        ObjectArraySequence popupContent = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        popupContent.add(tableLayer != null ? tableLayer.get$playerInfoPopup() : null);
                        popupContent.add(getReadyBanner);
                        popups.varChangeBits$(Group.VOFF$content, -1, 136);
                        int groupCount = popups.count$();
                        int contentOffset = Group.VOFF$content;
                        for (int index = 0; index < groupCount; index++) {
                            popups.varChangeBits$(index, 0, 8);
                            if (index == contentOffset) {
                                Sequences.set(popups, Group.VOFF$content, (Sequence) popupContent);
                            } else {
                                popups.applyDefaults$(index);
                            }
                        }
                        popups.complete$();
                        popupLayer = popups;
                        return;
                    }
                case -1:
                    {
                        // preloads the images of all 40 cards of the deck
                        int cardsOffset = VOFF$cardsPreloaded;
                        // Loads card indices 0 to 39 in order through Card.loadCardImage and wraps
                        // each image in a one-element sequence. The result is stored through
                        // Sequences.set on the cardsPreloaded slot instead of being assigned to
                        // the field.
                        ObjectArraySequence images = new ObjectArraySequence(TypeInfo.getTypeInfo());
                        for (int cardIndex = 0; cardIndex < 40; cardIndex++) {
                            ObjectArraySequence image = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
                            image.add(Card.loadCardImage(cardIndex));
                            images.add((Sequence) image);
                        }
                        Sequences.set(this, cardsOffset, (Sequence) images);
                        return;
                    }
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    @Override
    public final Object invoke$(int number, Object arg1, Object arg2, Object[] args) {
        // Function numbers are relative to fcnt$: 0 is the table click, 1 the scoreboard's onReady
        // and 2 its onEndShowCards.
        switch (number - fcnt$) {
            case 0:
                // clicks on the table itself are ignored
                break;
            case 1:
                {
                    // Submits the OK action for the player given by state.mode, unless the game is
                    // over. Without a state, tryApplyAction receives null and applies nothing.
                    int player = state != null ? state.mode : 0;
                    if (state != null && state.isGameOver()) {
                        break;
                    }
                    tryApplyAction(state != null ? state.playerOkAction(player) : null);
                    break;
                }
            case 2:
                {
                    if (state != null && state.isGameOver()) {
                        break;
                    }
                    tryApplyAction(state != null ? state.endShowCardsAction() : null);
                    break;
                }
            default:
                // Remaining numbers from mixinFunctionBase$ upward belong to CardControllerMixin;
                // lower ones go to BaseNode.
                if (number >= mixinFunctionBase$) {
                    return CardControllerMixin.invoke$(this, number, arg1, arg2, args);
                }
                return super.invoke$(number, arg1, arg2, args);
        }
        return null;
    }

    @Override
    public final void initVars$() {
        // BaseNode's variables are initialised before the mixin's.
        super.initVars$();
        CardControllerMixin.initVars$(this);
    }

    @Override
    public final boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
        // Dependency numbers from mixinVarBase$ upward belong to the mixin.
        if (depNum >= mixinVarBase$) {
            return CardControllerMixin.update$(this, source, depNum, startPos, endPos, newLength, phase);
        }
        return super.update$(source, depNum, startPos, endPos, newLength, phase);
    }

    @Override
    public final Object get$(int varNum) {
        switch (varNum - VCNT$) {
            case -9:
                return id;
            case -8:
                return resources;
            case -7:
                return getReadyBanner;
            case -6:
                return tableLayer;
            case -5:
                return fieldMarkLayer;
            case -4:
                return controlsLayer;
            case -3:
                return cardLayoutLayer;
            case -2:
                return popupLayer;
            case -1:
                {
                    // On read, when the field is still the shared empty sequence and bit 0x100 is
                    // set, size$cardsPreloaded is called. If the field is still empty afterwards,
                    // it is replaced by a SequenceRef bound to this object's slot, which is what
                    // the caller then receives.
                    if (cardsPreloaded == TypeInfo.getTypeInfo().emptySequence && (cardsPreloaded$bits & 0x100) == 256) {
                        size$cardsPreloaded();
                        if (cardsPreloaded == TypeInfo.getTypeInfo().emptySequence) {
                            cardsPreloaded = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this, VOFF$cardsPreloaded);
                        }
                    }
                    return cardsPreloaded;
                }
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public final Object elem$(int varNum, int position) {
        switch (varNum - VCNT$) {
            case -1:
                // Elements are cast to Image.
                return (Image) cardsPreloaded.get(position);
            default:
                return super.elem$(varNum, position);
        }
    }

    @Override
    public final int size$(int varNum) {
        switch (varNum - VCNT$) {
            case -1:
                return size$cardsPreloaded();
            default:
                return super.size$(varNum);
        }
    }

    @Override
    public final void set$(int varNum, Object value) {
        switch (varNum - VCNT$) {
            case -9:
                set$id((String) value);
                return;
            case -8:
                set$resources((IResourceContext) value);
                return;
            default:
                super.set$(varNum, value);
                return;
        }
    }

    @Override
    public final void seq$(int varNum, Object value) {
        switch (varNum - VCNT$) {
            case -1:
                cardsPreloaded = (Sequence) value;
                return;
            default:
                super.seq$(varNum, value);
                return;
        }
    }

    @Override
    public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum - VCNT$) {
            case -9:
                id$updateBits(phase);
                return;
            case -8:
                resources$updateBits(phase);
                return;
            case -1:
                // Range changes are forwarded to dependents only when bit 0x10 of the flag word is
                // set.
                if ((cardsPreloaded$bits & 0x10) == 16) {
                    notifyDependents$(VOFF$cardsPreloaded, startPos, endPos, newLength, phase);
                }
                return;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }

    @Override
    public final int varChangeBits$(int varNum, int clearBits, int setBits) {
        switch (varNum - VCNT$) {
            case -9:
                return id$bits = (short) (id$bits & ~clearBits | setBits);
            case -8:
                return resources$bits = (short) (resources$bits & ~clearBits | setBits);
            case -7:
                return getReadyBanner$bits = (short) (getReadyBanner$bits & ~clearBits | setBits);
            case -6:
                return tableLayer$bits = (short) (tableLayer$bits & ~clearBits | setBits);
            case -5:
                return fieldMarkLayer$bits = (short) (fieldMarkLayer$bits & ~clearBits | setBits);
            case -4:
                return controlsLayer$bits = (short) (controlsLayer$bits & ~clearBits | setBits);
            case -3:
                return cardLayoutLayer$bits = (short) (cardLayoutLayer$bits & ~clearBits | setBits);
            case -2:
                return popupLayer$bits = (short) (popupLayer$bits & ~clearBits | setBits);
            case -1:
                return cardsPreloaded$bits = (short) (cardsPreloaded$bits & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    /**
     * Runs the boolean constructor and then initialize$(true). The boolean form is the one
     * applyDefaults$ uses for its children, followed there by initVars$ and complete$.
     */
    public CardTable() {
        this(false);
        initialize$(true);
    }

    /**
     * Fixes the slot layout and, on the first construction only, the shared function and
     * dependency bases.
     */
    public CardTable(boolean fxObject) {
        super(fxObject);
        realContentSize$();
        if (cnt$ == -1) {
            cnt$ = mixinVarBase$ = BaseNode.DCNT$();
        }
        if (fcnt$ == -1) {
            fcnt$ = mixinFunctionBase$ = BaseNode.FCNT$();
        }
    }

    @Override
    public final void userInit$() {
        // Sets the node to 800 by 800 and stacks the layers bottom to top: table, field marks,
        // cards, scoreboard, popups. Popups therefore cover everything, and cards sit above the
        // field marks.
        super.userInit$();
        set$width(800.0F);
        set$height(800.0F);
        ObjectArraySequence layers = new ObjectArraySequence(5, TypeInfo.getTypeInfo());
        layers.add(tableLayer);
        layers.add(fieldMarkLayer);
        layers.add(cardLayoutLayer);
        layers.add(controlsLayer);
        layers.add(popupLayer);
        Sequences.set(this, BaseNode.VOFF$content, (Sequence) layers);
    }

    @Override
    public final void postInit$() {
        super.postInit$();
    }

    @Public
    public final void setState(EscobaStateMachine newState) {
        this.state = newState;
        if (tableLayer != null) {
            tableLayer.set$state(newState);
        }
        if (cardLayoutLayer != null) {
            cardLayoutLayer.setState(newState);
        }
        if (fieldMarkLayer != null) {
            fieldMarkLayer.setState(newState);
        }
        Sequence players = tableLayer != null ? tableLayer.getNicknames() : (Sequence) TypeInfo.String.emptySequence;
        if (controlsLayer != null) {
            controlsLayer.updateState(newState, players);
        }
    }

    @Public
    public final void applyState(EscobaStateMachine newState) {
        this.state = newState;
        if (tableLayer != null) {
            tableLayer.set$state(newState);
        }
        if (cardLayoutLayer != null) {
            cardLayoutLayer.applyState(newState);
        }
        if (fieldMarkLayer != null) {
            fieldMarkLayer.setState(newState);
        }
        Sequence players = tableLayer != null ? tableLayer.getNicknames() : (Sequence) TypeInfo.String.emptySequence;
        if (controlsLayer != null) {
            controlsLayer.updateState(newState, players);
        }
    }

    @Public
    public final void applyAction(EscobaAction action) {
        EscobaStateMachine ns = (EscobaStateMachine) (Object) (state != null ? state.clone() : null);
        if (ns != null ? ns.applyTransition(action) : false) {
            if (tableLayer != null) {
                tableLayer.set$state(ns);
            }
            if (cardLayoutLayer != null) {
                cardLayoutLayer.applyAction(action, ns);
            }
            if (fieldMarkLayer != null) {
                fieldMarkLayer.setState(ns);
            }
            Sequence ctlPlayers = tableLayer != null ? tableLayer.getNicknames() : (Sequence) TypeInfo.String.emptySequence;
            if (controlsLayer != null) {
                controlsLayer.updateState(ns, ctlPlayers);
            }
            state = ns;
            return;
        }
        // Reached when there is no state or applyTransition returns false. A missing action or
        // state prints 0 in the matching fields.
        FX.println(String.format("   ERROR applying action: %s, action.stateHash=%s state.stateHash=%s phase=%s",
                Integer.valueOf(action != null ? action.action : 0),
                Integer.valueOf(action != null ? action.stateHash : 0),
                Integer.valueOf(state != null ? state.stateHash : 0),
                Integer.valueOf(state != null ? state.phase : 0)));
    }

    @Public
    public final void setCallback(ICardTable.Callback callback) {
        this.callback = callback;
    }

    @Public
    public final EscobaStateMachine getState() {
        return state;
    }

    @Public
    public final boolean isBusy() {
        return false;
    }

    @Public
    public final void setPlayersInfos(List plInfos) {
        Sequence plInfosSeq = (Sequence) Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
        if (plInfos != null) {
            Iterator iterator = plInfos.iterator();
            while (iterator.hasNext()) {
                plInfosSeq = Sequences.insert(plInfosSeq, (TablePlayer) iterator.next());
            }
        }
        if (tableLayer != null) {
            tableLayer.setPlayers(plInfosSeq);
        }
    }

    @Public
    public final void updatePlayerState(int position, int nCards, int nPenalties, Player.State state) {
        if (tableLayer != null) {
            tableLayer.updatePlayerState(position, nCards, nPenalties, state);
        }
    }

    @Public
    public final void updatePlayerGift(int position, String giftName) {
        if (tableLayer != null) {
            tableLayer.updatePlayerGift(position, giftName);
        }
    }

    @Public
    public final void clearSelection() {
        Sequence cards = cardLayoutLayer != null ? cardLayoutLayer.getCards() : (Sequence) TypeInfo.getTypeInfo().emptySequence;
        int cardCount = Sequences.size(cards);
        for (int cardIndex = 0; cardIndex < cardCount; cardIndex++) {
            Card card = (Card) cards.get(cardIndex);
            if (card != null && card.isHighlight()) {
                card.setHighlight(false);
            }
        }
        if (controlsLayer != null) {
            controlsLayer.refreshScorePanel();
        }
    }

    @Public
    public final void showGetReadyBanner(boolean value) {
        if (getReadyBanner != null) {
            getReadyBanner.set$visible(value);
        }
    }

    @ScriptPrivate
    private boolean tryApplyAction(EscobaAction action) {
        if (callback == null) {
            return false;
        }
        if (state != null && state.isPossibleAction(action)) {
            applyAction((EscobaAction) Serializer.deepCopy(action));
            if (callback != null) {
                callback.onAction(action);
            }
            return true;
        }
        return false;
    }

    @Public
    public final boolean matches(CardPointer from, CardPointer to) {
        if (fieldMarkLayer != null) {
            fieldMarkLayer.clear();
        }
        if (state != null && state.isGameOver()) {
            return false;
        }
        String playerStockName = String.format("P%s", Integer.valueOf(state != null ? state.mode : 0));
        int currentPlayer = state != null ? state.mode : 0;
        // reordering cards inside the own hand
        if ((state != null ? state.phase : 0) != -1 && Checks.equals(from != null ? from.stock : "", playerStockName)
                && Checks.equals(to != null ? to.stock : "", playerStockName)
                && (to != null ? to.index : 0) != (from != null ? from.index : 0)) {
            int player = state != null ? state.mode : 0;
            int fromIndex = from != null ? from.index : 0;
            int toIndex = to != null ? to.index : 0;
            return tryApplyAction(state != null ? state.swapCardsAction(player, fromIndex, toIndex) : null);
        }
        // Reordering is checked before this, so it is allowed out of turn. Every other move needs
        // state.turn to equal state.mode.
        if ((state != null ? state.turn : 0) != currentPlayer) {
            return false;
        }
        // In phase 0 only two moves are recognised; all other combinations return false.
        if ((state != null ? state.phase : 0) == 0) {
            if (Checks.equals(to != null ? to.stock : "", playerStockName)
                    && Checks.equals(from != null ? from.stock : "", "D")) {
                return Util.objectToBoolean(null);
            }
            String toStock = to != null ? to.stock : "";
            // Dropping an own card onto a stock whose name starts with H first clears all
            // highlights, then asks for a drop of the card at from.index.
            if (Checks.equals(from != null ? from.stock : "", playerStockName) && toStock != null && toStock.startsWith("H")) {
                Sequence cards = cardLayoutLayer != null ? cardLayoutLayer.getCards() : (Sequence) TypeInfo.getTypeInfo().emptySequence;
                int cardCount = Sequences.size(cards);
                for (int cardIndex = 0; cardIndex < cardCount; cardIndex++) {
                    Card card = (Card) cards.get(cardIndex);
                    if (card != null && card.isHighlight()) {
                        card.setHighlight(false);
                    }
                }
                if (controlsLayer != null) {
                    controlsLayer.refreshScorePanel();
                }
                int index = from != null ? from.index : 0;
                return tryApplyAction(state != null ? state.dropCardAction(index) : null);
            }
        }
        return false;
    }

    @Public
    public final void addCard(Card card) {
        int currentPlayer = state != null ? state.mode : 0;
        StockItem cardState = card != null ? card.get$state() : null;
        if ((cardState != null ? cardState.getValue() : 0) == -1) {
            return;
        }
        if (state != null && state.isGameOver()) {
            return;
        }
        if ((state != null ? state.turn : 0) != currentPlayer) {
            return;
        }
        if ((state != null ? state.phase : 0) == 0) {
            StockItem fromState = card != null ? card.get$state() : null;
            String fromStock = fromState != null ? fromState.getStock() : "";
            if (fromStock != null && fromStock.startsWith("P")) {
                // only one card of the own hand may be selected
                Sequence cards = cardLayoutLayer != null ? cardLayoutLayer.getCards() : (Sequence) TypeInfo.getTypeInfo().emptySequence;
                int cardCount = Sequences.size(cards);
                for (int cardIndex = 0; cardIndex < cardCount; cardIndex++) {
                    Card other = (Card) cards.get(cardIndex);
                    StockItem otherState = other != null ? other.get$state() : null;
                    String stock = otherState != null ? otherState.getStock() : "";
                    if (stock != null && stock.startsWith("P")) {
                        StockItem thisState = card != null ? card.get$state() : null;
                        // Compares only the index within a stock, so the clicked card keeps its
                        // highlight for the toggle below.
                        if ((otherState != null ? otherState.getIndex() : 0) != (thisState != null ? thisState.getIndex() : 0)
                                && other != null) {
                            other.setHighlight(false);
                        }
                    }
                }
            }
            // A highlighted card becomes unselected, and an unselected one becomes highlighted.
            boolean newHighlight = card == null || !card.isHighlight();
            if (card != null) {
                card.setHighlight(newHighlight);
            }
            String message = "";
            int score = 0;
            ArrayList selectedTable = new ArrayList<>();
            ArrayList selectedHand = new ArrayList<>();
            Sequence cards = cardLayoutLayer != null ? cardLayoutLayer.getCards() : (Sequence) TypeInfo.getTypeInfo().emptySequence;
            int cardCount = Sequences.size(cards);
            // Sums state.getCardValue over every highlighted card. Indices are split into table
            // cards, whose stock starts with H, and all others, which count as hand cards.
            for (int cardIndex = 0; cardIndex < cardCount; cardIndex++) {
                Card selected = (Card) cards.get(cardIndex);
                if (selected != null && selected.isHighlight()) {
                    StockItem selectedState = selected.get$state();
                    String stock = selectedState != null ? selectedState.getStock() : "";
                    if (stock != null && stock.startsWith("H")) {
                        selectedTable.add(selectedState != null ? Integer.valueOf(selectedState.getIndex())
                                : Integer.valueOf(0));
                    } else {
                        selectedHand.add(selectedState != null ? Integer.valueOf(selectedState.getIndex())
                                : Integer.valueOf(0));
                    }
                    int value = selectedState != null ? selectedState.getValue() : 0;
                    message = message + String.format(" + %s", Integer.valueOf(state != null ? state.getCardValue(value) : 0));
                    score += state != null ? state.getCardValue(value) : 0;
                }
            }
            // Drops the leading " + ". For values 7 and 8 the message becomes "7 + 8" and the
            // shown text "7 + 8 = 15".
            if (message != null && message.startsWith(" + ")) {
                message = message.substring(3);
            }
            if (score > 0) {
                String scoreMessage = message + String.format(" = %s", Integer.valueOf(score));
                if (controlsLayer != null) {
                    controlsLayer.showMessage(scoreMessage);
                }
            } else if (controlsLayer != null) {
                controlsLayer.refreshScorePanel();
            }
            // selected cards adding up to 15 make a capture
            if (score == 15) {
                // On a capture, all highlights are cleared and the panel refreshed before the
                // action is submitted, so the sum message is replaced at once. The index lists
                // were collected before the highlights were cleared.
                Sequence selection = cardLayoutLayer != null ? cardLayoutLayer.getCards() : (Sequence) TypeInfo.getTypeInfo().emptySequence;
                int selectionCount = Sequences.size(selection);
                for (int cardIndex = 0; cardIndex < selectionCount; cardIndex++) {
                    Card selected = (Card) selection.get(cardIndex);
                    if (selected != null && selected.isHighlight()) {
                        selected.setHighlight(false);
                    }
                }
                if (controlsLayer != null) {
                    controlsLayer.refreshScorePanel();
                }
                tryApplyAction(state != null ? state.showCardsAction(selectedTable, selectedHand) : null);
            }
        }
    }

    @Public
    public final void removeCard(Card card) {
        StockItem cardState = card != null ? card.get$state() : null;
        StockItem stockState = card != null ? card.get$state() : null;
        String stockId = cardState != null ? cardState.getStock() : "";
        int cardIndex = stockState != null ? stockState.getIndex() : 0;
        if (fieldMarkLayer != null) {
            fieldMarkLayer.markCard(stockId, cardIndex);
        }
    }

    @Public
    public final void refresh() {
        if (fieldMarkLayer != null) {
            fieldMarkLayer.clear();
        }
    }
}
