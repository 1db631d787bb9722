package app.serialization;

import java.util.List;

/** Thrown when required fields of a type were absent from the decoded input. */
public final class MissingFieldsException extends IllegalArgumentException {
    public final List<String> missingFields;

    public MissingFieldsException(String serialName, List<String> missingFields) {
        super(missingFields.size() == 1
                ? "Field '" + missingFields.get(0) + "' is required for type with serial name '" + serialName + "', but it was missing"
                : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing");
        this.missingFields = missingFields;
    }
}
