package raltato.gui;

import base.ui.IResourceContext;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.Static;

import raltato.CardTable;

@Public
public class Main extends FXBase implements FXObject {
    @Public
    @Static  public static CardTable createScene(final String param$scenetest$id, final IResourceContext param$scenetest$resources) {
        CardTable sceneResult$scenetest;
        (sceneResult$scenetest = new CardTable(true)).initVars$();
        sceneResult$scenetest.varChangeBits$(CardTable.stateOffset, -1, 8);
        sceneResult$scenetest.varChangeBits$(CardTable.resourcesOffset, -1, 8);
        int varCount$scenetest = sceneResult$scenetest.count$();
        short[] flags$scenetest = sceneInitMap != null ? sceneInitMap : (sceneInitMap = FXBase.makeInitMap$(CardTable.realContentSize(), new int[] {
                CardTable.stateOffset,
                CardTable.resourcesOffset
            }));

        for (int id$scenetest = 0; id$scenetest < varCount$scenetest; id$scenetest++) {
            sceneResult$scenetest.varChangeBits$(id$scenetest, 0, 8);

            switch (flags$scenetest[id$scenetest]) {
                default:
                    sceneResult$scenetest.applyDefaults$(id$scenetest);
                    break;

                case 1:
                    sceneResult$scenetest.setId((param$scenetest$id != null) ? param$scenetest$id : "");
                    break;

                case 2:
                    sceneResult$scenetest.setResources(param$scenetest$resources);
            }
        }

        sceneResult$scenetest.complete$();

        return sceneResult$scenetest;
    }

    public Main()
    {
        this((byte)0);

        initialize$(true);
    }

    private Main(final byte _$)
    {
        super(false);
    }

    private static short[] sceneInitMap;
}
