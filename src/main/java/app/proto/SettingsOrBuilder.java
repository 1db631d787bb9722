/*
 * Declares getters for a source, rules, details and an active flag, plus two presence checks.
 */
package app.proto;

public interface SettingsOrBuilder {

    boolean hasPrimary();

    boolean hasSecondary();

    Source getSource();

    boolean isActive();

    Rules getRules();

    Details getDetails();
}
