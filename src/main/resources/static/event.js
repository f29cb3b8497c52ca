// Fills a select with the list that a POST to one of the /rest/event/ajax lookups answers.
// valueKey and textKey pick the fields of object items; string items stand for themselves.
function fillSelect(select, url, valueKey, textKey) {
	fetch(url, { method: 'POST' }).then(response => response.text()).then(text => {
		select.innerHTML = select.multiple ? '' : '<option value="">-- Select --</option>';
		JSON.parse(text || '[]').forEach(item =>
			select.add(new Option(textKey ? item[textKey] : item, valueKey ? item[valueKey] : item)));
	});
}
