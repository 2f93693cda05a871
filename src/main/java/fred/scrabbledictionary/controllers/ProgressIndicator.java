/*
 * Abstract type with no members, the target type accepted by ProgressIndicator_ViewBinding.
 */
package fred.scrabbledictionary.controllers;

abstract public class ProgressIndicator {
}
