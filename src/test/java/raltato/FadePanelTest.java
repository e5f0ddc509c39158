/*
 * Checks that the fade panel, given host resources, shows a player's flag image, country name,
 * region, town and both ratings in that order, leaves out blank fields for a player without
 * country or region, and shows nothing once faded out.
 */
package raltato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.game.TablePlayer;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FadePanelTest {

    /**
     * Clears the resources the test installed so later tests start with none set.
     */
    @AfterEach
    void dropHost() {
        ImageLoader.setResources(null);
    }

    @Test
    void fadesInThePlayersPlaceAndRatingsAndHidesWhenFadedOut() {
        ImageLoader.setResources(new raltato.gui.HostResources());
        FadePanel panel = new FadePanel();

        panel.fadeInPlayer(new TablePlayer("pepe", "es", 1500, 1700, "Galicia", "Vigo"), 100, 50, false);
        List<String> shown = ShownTexts.of(panel);
        assertTrue(shown.get(0).endsWith("client/gui/res/countries/es.gif"));
        assertEquals(List.of("Spain", "Galicia", "Vigo", "1500", "1700"), shown.subList(1, shown.size()));

        // A null country gives the zz flag and no country name, and the null region is skipped, so
        // only the town and the two ratings follow the flag.
        panel.fadeInPlayer(new TablePlayer("ana", null, 1200, 1300, null, "Lugo"), 400, 50, true);
        shown = ShownTexts.of(panel);
        assertTrue(shown.get(0).endsWith("client/gui/res/countries/zz.gif"));
        assertEquals(List.of("Lugo", "1200", "1300"), shown.subList(1, shown.size()));

        panel.fadeOut();
        assertFalse(panel.get$visible());
        assertEquals(List.of(), ShownTexts.of(panel));
    }
}
