/*
 * Concrete subclass that adds nothing, giving ResultLayoutBasic an instantiable type.
 */
package fred.scrabbledictionary.controllers;

import fred.scrabbledictionary.activities.Main;

public class DefaultResultLayout extends ResultLayoutBasic {
    public DefaultResultLayout(Main activity) {
        super(activity);
    }
}
