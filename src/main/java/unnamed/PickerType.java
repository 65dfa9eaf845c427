/*
 * Chooses which setting a SoundPickerDialog edits: the repetition sound or the exercise sound.
 */
package unnamed;

public enum PickerType {
    Repetition, Exercise;
}
